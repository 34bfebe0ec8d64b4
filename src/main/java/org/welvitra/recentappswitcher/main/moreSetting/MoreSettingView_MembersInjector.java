/*
 * Fills the injectable fields of a MoreSettingView. injectMembers first passes the presenter
 * provider to the base activity's injector, then sets sharedPreferences from its own provider.
 * Both providers are fixed at construction, and get is called on each injection, so whether
 * instances are shared depends on the provider.
 */
package org.welvitra.recentappswitcher.main.moreSetting;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.base.BaseActivity_MembersInjector;

public final class MoreSettingView_MembersInjector implements MembersInjector<MoreSettingView> {
  private final Provider<MoreSettingPresenter> presenterProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MoreSettingView_MembersInjector(
      Provider<MoreSettingPresenter> presenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<MoreSettingView> create(
      Provider<MoreSettingPresenter> presenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MoreSettingView_MembersInjector(presenterProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MoreSettingView instance) {
    // Fails at once with a clear message instead of failing later in the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  /**
   * Sets only sharedPreferences and leaves the presenter alone. Unlike injectMembers, it does no
   * null check on instance.
   */
  public static void injectSharedPreferences(
      MoreSettingView instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
