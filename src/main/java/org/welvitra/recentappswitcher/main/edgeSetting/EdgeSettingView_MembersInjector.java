/*
 * Injects the presenter into an EdgeSettingView by handing the stored Provider of
 * EdgeSettingPresenter to BaseFragment_MembersInjector.injectPresenter. The constructor and create
 * only keep the provider, and it is passed on only when injectMembers runs.
 */
package org.welvitra.recentappswitcher.main.edgeSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.base.BaseFragment_MembersInjector;

public final class EdgeSettingView_MembersInjector implements MembersInjector<EdgeSettingView> {
  private final Provider<EdgeSettingPresenter> presenterProvider;

  public EdgeSettingView_MembersInjector(Provider<EdgeSettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EdgeSettingView> create(
      Provider<EdgeSettingPresenter> presenterProvider) {
    return new EdgeSettingView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EdgeSettingView instance) {
    // A null instance fails here with a NullPointerException before the provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
