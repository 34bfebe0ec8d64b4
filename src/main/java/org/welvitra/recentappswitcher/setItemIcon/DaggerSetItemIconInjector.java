/*
 * DaggerSetItemIconInjector is a Dagger component for the set-item-icon screen. The Builder needs
 * an AppModule and a SetItemIconModuleCoordinator; build checks both and then wires the providers
 * in initialize. The view state, adapter and coordinator providers call the module lazily and
 * cache their first result. Because of that, the coordinator and the injected view share one view
 * state and one adapter per component. The app event provider comes straight from AppModule's
 * factory and is not cached here.
 */
package org.welvitra.recentappswitcher.setItemIcon;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.recentappswitcher.android.AppEvent;
import org.welvitra.recentappswitcher.base.viewControll.BaseActivity_MembersInjector;
import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.app.AppModule_AppEventFactory;

/**
 * Component for the set-item-icon screen, built from an AppModule and a
 * SetItemIconModuleCoordinator. Scoped as the module's providers are: one view state, one adapter
 * and one coordinator per component, shared by the coordinator and the injected view.
 */
public final class DaggerSetItemIconInjector implements SetItemIconInjector {
  private Provider<SetItemIconViewState> viewStateProvider;

  private Provider<DrawableAdapter> adapterProvider;

  private Provider<SetItemIconCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private DaggerSetItemIconInjector(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // The view state and the adapter come before the coordinator that takes them.
  private void initialize(final Builder builder) {
    // The lambdas capture the module and call it only on their first get, not during construction.
    final SetItemIconModuleCoordinator module = builder.setItemIconModuleCoordinator;
    Provider<SetItemIconViewState> viewState = () -> Preconditions.checkNotNullFromProvides(module.viewState());
    // DoubleCheck creates the value on the first get and returns that same instance on every later
    // get.
    this.viewStateProvider = DoubleCheck.provider(viewState);
    Provider<DrawableAdapter> adapter = () -> Preconditions.checkNotNullFromProvides(module.adapter());
    this.adapterProvider = DoubleCheck.provider(adapter);
    Provider<SetItemIconCoordinator> coordinator = () -> Preconditions.checkNotNullFromProvides(
        module.coordinator(viewStateProvider.get(), adapterProvider.get()));
    this.coordinatorProvider = DoubleCheck.provider(coordinator);
    // This provider is not wrapped in DoubleCheck, so each get goes back to the factory.
    this.appEventProvider = AppModule_AppEventFactory.create(builder.appModule);
  }

  @Override
  public SetItemIconCoordinator getCoordinator() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(SetItemIconViewControll view) {
    BaseActivity_MembersInjector.injectCoordinator(view, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(view, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(view, appEventProvider);
    // The adapter is written straight into the view's field rather than through a provider, so the
    // view gets the shared instance at injection time.
    view.adapter = adapterProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private SetItemIconModuleCoordinator setItemIconModuleCoordinator;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here with a NullPointerException rather than later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setItemIconModuleCoordinator(SetItemIconModuleCoordinator setItemIconModuleCoordinator) {
      this.setItemIconModuleCoordinator = Preconditions.checkNotNull(setItemIconModuleCoordinator);
      return this;
    }

    /**
     * Both modules are mandatory; a missing one fails here.
     */
    public SetItemIconInjector build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(setItemIconModuleCoordinator, SetItemIconModuleCoordinator.class);
      return new DaggerSetItemIconInjector(this);
    }
  }
}
