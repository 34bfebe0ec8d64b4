/*
 * Presenter for the more-settings screen that passes the state, transformer and reducer to
 * BasePresenter and starts itself during construction.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.state.BasePresenter;
import presenter.SettingPresenter;

public final class MoreSettingViewModel extends BasePresenter implements SettingPresenter {

    private final SharedPreferences preferences;

    public MoreSettingViewModel(SharedPreferences sharedPreferences, ViewState viewState, ActionTransformer eventComposer, ViewStateReducer resultComposer) {
        super(viewState, eventComposer, resultComposer);
        this.preferences = sharedPreferences;
        // Called last, after preferences is assigned, so the instance is already started when the
        // caller receives it.
        this.start();
    }
}
