/*
 * Fills the injected fields of a GeneralView. injectMembers rejects a null target, sets the
 * presenter through the base-fragment injector, and then stores a SharedPreferences taken from its
 * provider. Providers are only queried at injection time, so whether each call gets a new or a
 * shared instance depends on the provider passed in.
 */
package org.welvitra.recentappswitcher.main.general;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.base.BaseFragment_MembersInjector;

public final class GeneralView_MembersInjector implements MembersInjector<GeneralView> {
  private final Provider<GeneralPresenter> presenterProvider;

  private final Provider<SharedPreferences> sharedProvider;

  public GeneralView_MembersInjector(Provider<GeneralPresenter> presenterProvider,
      Provider<SharedPreferences> sharedProvider) {
    this.presenterProvider = presenterProvider;
    this.sharedProvider = sharedProvider;
  }

  public static MembersInjector<GeneralView> create(
      Provider<GeneralPresenter> presenterProvider,
      Provider<SharedPreferences> sharedProvider) {
    return new GeneralView_MembersInjector(presenterProvider, sharedProvider);
  }

  @Override
  public void injectMembers(GeneralView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates the presenter field to the base-class injector, so the superclass field is filled
    // before the fragment's own.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.shared = sharedProvider.get();
  }

  /**
   * Sets only the shared field, skipping the null check and the presenter step, so a null instance
   * fails on the field write.
   */
  public static void injectShared(GeneralView instance, Provider<SharedPreferences> sharedProvider) {
    instance.shared = sharedProvider.get();
  }
}
