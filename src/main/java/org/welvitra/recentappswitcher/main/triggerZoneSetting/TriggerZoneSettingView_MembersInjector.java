/*
 * Supplies a TriggerZoneSettingView with its presenter from a Provider, handing the assignment to
 * the base dialog fragment's injector.
 */
package org.welvitra.recentappswitcher.main.triggerZoneSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.base.BaseDialogFragment_MembersInjector;

public final class TriggerZoneSettingView_MembersInjector implements MembersInjector<TriggerZoneSettingView> {
  private final Provider<TriggerZoneSettingPresenter> presenterProvider;

  public TriggerZoneSettingView_MembersInjector(Provider<TriggerZoneSettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equal to the constructor; each call builds a new injector around the given
   * provider.
   */
  public static MembersInjector<TriggerZoneSettingView> create(Provider<TriggerZoneSettingPresenter> presenterProvider) {
    return new TriggerZoneSettingView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TriggerZoneSettingView instance) {
    // A null instance fails fast with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
