/*
 * Fills the injected fields of a MoreSettingViewController. The coordinator, view state and app
 * event relay go through the base-activity injector, and the permission helper is set directly on
 * the controller. The four providers are queried only inside injectMembers, so whether instances
 * are shared depends on the providers. DaggerMoreSettingInjector passes cached providers, so the
 * controller and the coordinator see the same view state and helper.
 */
package org.welvitra.recentappswitcher.main.moreSetting;

import com.example.component.PermissionHelper;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.android.AppEvent;
import org.welvitra.recentappswitcher.base.viewControll.BaseActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoreSettingViewController_MembersInjector implements MembersInjector<MoreSettingViewController> {
  private final Provider<MoreSettingCoordinator> coordinatorProvider;

  private final Provider<MoreSettingViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  public MoreSettingViewController_MembersInjector(
      Provider<MoreSettingCoordinator> coordinatorProvider,
      Provider<MoreSettingViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.viewStateProvider = viewStateProvider;
    this.appEventProvider = appEventProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  public static MembersInjector<MoreSettingViewController> create(
      Provider<MoreSettingCoordinator> coordinatorProvider,
      Provider<MoreSettingViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new MoreSettingViewController_MembersInjector(coordinatorProvider, viewStateProvider, appEventProvider, permissionHelperProvider);
  }

  @Override
  public void injectMembers(MoreSettingViewController instance) {
    // A null controller fails with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, in the order coordinator, view state, app event, and each
    // helper call reads its provider once.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // Set after the base fields. This direct assignment needs the controller's permissionHelper
    // field to be accessible from this package, so it cannot be private.
    instance.permissionHelper = permissionHelperProvider.get();
  }
}
