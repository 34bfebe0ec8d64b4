/*
 * Holds one RecentSettingView and a title. From them it provides an AppSelectableAdapter, a
 * RecentSlotStore, and a RecentSettingPresenter built on that store.
 */
package app.injection;

import app.ids.CombinedPreferences;
import app.ids.StringResIds;
import app.mvp.AppSelectableAdapter;
import app.recent.RecentSlotStore;
import dagger.Provides;
import org.welvitra.recentappswitcher.recentSetting.RecentSettingPresenter;
import org.welvitra.recentappswitcher.recentSetting.RecentSettingView;

public class RecentSettingModule {

    RecentSettingView view;
    String title;

    public RecentSettingModule(RecentSettingView view, String title) {
        this.view = view;
        this.title = title;
    }

    @ScopeBatch
    @Provides
    AppSelectableAdapter providePresenter(CombinedPreferences args) {
        // args.iconPack(view) is evaluated each time this binding is provided. The view itself is
        // passed as the adapter's first argument.
        return new AppSelectableAdapter(view, null, true, args.iconPack(view), 0);
    }

    @Provides
    @ScopeBatch
    RecentSlotStore provideModel() {
        // The store's first argument is read from the string resource StringResIds.recentSlotName
        // through the view. The title is passed as the second.
        return new RecentSlotStore(view.getString(StringResIds.recentSlotName), title);
    }

    @ScopeBatch
    @Provides
    RecentSettingPresenter provideRecentSetting(RecentSlotStore recentSlotStore) {
        return new RecentSettingPresenter(recentSlotStore);
    }
}
