package app.injection;

import org.welvitra.recentappswitcher.quickActionSetting.QuickActionSettingView;

/**
 * A component implementing this fills in a QuickActionSettingView's dependencies.
 */
public interface QuickActionComponent {
  void inject(QuickActionSettingView view);
}
