/*
 * Supplies a MoreSettingPresenter by calling the module's presenter method with SharedPreferences
 * taken from the given provider.
 */
package org.welvitra.recentappswitcher.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.main.moreSetting.MoreSettingPresenter;

public final class MoreSettingModule_PresenterFactory implements Factory<MoreSettingPresenter> {
  private final MoreSettingModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public MoreSettingModule_PresenterFactory(
      MoreSettingModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public MoreSettingPresenter get() {
    // sharedProvider is asked on every get, so whether the preferences are reused depends on that
    // provider. A null result from the module throws NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNull(
        module.presenter(sharedProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoreSettingPresenter> create(
      MoreSettingModule module, Provider<SharedPreferences> sharedProvider) {
    return new MoreSettingModule_PresenterFactory(module, sharedProvider);
  }
}
