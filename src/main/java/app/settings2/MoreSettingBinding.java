/*
 * Static helper that writes a SettingPresenter straight into a MoreSettingViewController's
 * presenter field; a null controller throws NullPointerException.
 */
package app.settings2;

import org.welvitra.recentappswitcher.main.moreSetting.MoreSettingViewController;

import presenter.SettingPresenter;

public abstract class MoreSettingBinding {
   public static void bindPresenter(MoreSettingViewController moreSettingViewController, SettingPresenter settingPresenter) {
      moreSettingViewController.presenter = settingPresenter;
   }
}
