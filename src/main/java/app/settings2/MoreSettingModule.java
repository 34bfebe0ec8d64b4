/*
 * Builds the parts of the more-settings screen: the view model with its action transformer and
 * reducer, the permission checker and the initial view state.
 */
package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;

import source.PermissionSource;
import app.permission.EventBusProvider;
import app.permission.PermissionChecker;
import org.welvitra.recentappswitcher.main.moreSetting.MoreSettingViewController;

public final class MoreSettingModule {

    private MoreSettingViewController view;

    public MoreSettingModule(MoreSettingViewController view) {
        this.view = view;
    }

    public final MoreSettingViewModel createViewModel(SharedPreferences sharedPreferences, ViewState state, PermissionSource permissionHelper) {
        // The same state object goes to both the view model and the reducer, and the same
        // preferences to the view model and the transformer.
        return new MoreSettingViewModel(sharedPreferences, state, new ActionTransformer(sharedPreferences, permissionHelper), new ViewStateReducer(state));
    }

    public final PermissionSource createPermissionHelper(Context mContext) {
        // Each call creates a new PermissionChecker bound to the given context and to the event
        // bus from EventBusProvider.
        return new PermissionChecker(mContext, EventBusProvider.INSTANCE.get());
    }

    /**
     * A new ViewState is built on each call, so separate callers never receive the same instance.
     */
    public final ViewState createInitialViewState() {
        // Mask 65535 leaves every field at its default
        return new ViewState(false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, 65535, null);
    }
}
