package org.welvitra.recentappswitcher.base.viewControll;

import com.example.architecture.BaseCoordinator;
import com.example.architecture.ViewState;
import com.jakewharton.rxrelay2.PublishRelay;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.android.AppEvent;

/**
 * Sets the fields that BaseActivity injects (coordinator, view state, app event relay) from the
 * component's providers; each call takes one value from its provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {
  }

  public static void injectCoordinator(BaseActivity instance, Provider<? extends BaseCoordinator> coordinatorProvider) {
    instance.coordinator = coordinatorProvider.get();
  }

  public static void injectViewState(BaseActivity instance, Provider<? extends ViewState> viewStateProvider) {
    instance.viewState = viewStateProvider.get();
  }

  public static void injectAppEvent(BaseActivity instance, Provider<PublishRelay<AppEvent>> appEventProvider) {
    instance.appEvent = appEventProvider.get();
  }
}
