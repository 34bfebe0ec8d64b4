package app.injection;

import org.welvitra.recentappswitcher.recentSetting.RecentSettingView;

/**
 * A component implementing this fills in a RecentSettingView's dependencies.
 */
public interface RecentSettingInjector {
    void inject(RecentSettingView view);
}
