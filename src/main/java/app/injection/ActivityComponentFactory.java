/*
 * Builds an injector that fills a ContactLoadFragment with an AppsPresenter and a RealmAppAdapter.
 * The Builder collects an ActivityModule and an ActivityAdapterModule, and build refuses to
 * continue unless both were set. The component then wires one provider chain in initialize: the
 * two preference providers feed the combined-preferences provider, which in turn feeds the adapter
 * provider. Every provider is wrapped in DoubleCheck, so each object is created on the first get
 * and the same instance is returned for the life of that component.
 */
package app.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.contacts.picker.ContactLoadFragment;
import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvidePreferencesFactory;
import app.mvp.AdapterBinder;
import app.mvp.AppsPresenter;
import app.mvp.DialogPresenterBinder;
import app.shortcut.list.RealmAppAdapter;

public abstract class ActivityComponentFactory {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule appModule;

    private ActivityAdapterModule screenModule;

    private Builder() {
    }

    public Builder setAppModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public PresenterInjector build() {
      // Both modules are required: if either setter was never called, checkBuilderRequirement
      // throws here, so no component is ever built with a null module.
      Preconditions.checkBuilderRequirement(appModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(screenModule, ActivityAdapterModule.class);
      return new ActivityComponentImpl(appModule, screenModule);
    }

    public Builder setScreenModule(ActivityAdapterModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }
  }

  private static final class ActivityComponentImpl implements PresenterInjector {
    private Provider presenterProvider;

    private Provider contextProvider;

    private Provider resourcesProvider;

    private Provider managerProvider;

    private Provider listenerProvider;

    private final ActivityComponentImpl self = this;

    private ActivityComponentImpl(ActivityModule activityModule,
        ActivityAdapterModule screenModule) {
      initialize(activityModule, screenModule);
    }

    private void initialize(final ActivityModule activityModule,
        final ActivityAdapterModule screenModule) {
      this.presenterProvider = DoubleCheck.provider(SettingsRepositoryFactory.create(screenModule));
      this.contextProvider = DoubleCheck.provider(ProvideAltPreferencesFactory.create(activityModule));
      this.resourcesProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(activityModule));
      // The order of assignment matters: this factory captures contextProvider and
      // resourcesProvider when it is created, so they must be assigned first or it would hold
      // nulls.
      this.managerProvider = DoubleCheck.provider(ProvideCombinedPreferencesFactory.create(activityModule, contextProvider, resourcesProvider));
      // The adapter provider depends on managerProvider, so it has to come last in the chain.
      this.listenerProvider = DoubleCheck.provider(PackageViewFactory.create(screenModule, managerProvider));
    }

    private ContactLoadFragment injectActivity(ContactLoadFragment instance) {
      // Because the providers are DoubleCheck-scoped, injecting several fragments through one
      // component hands them the same presenter and adapter instances.
      DialogPresenterBinder.bindPresenter(instance, (AppsPresenter) presenterProvider.get());
      AdapterBinder.bindAdapter(instance, (RealmAppAdapter) listenerProvider.get());
      return instance;
    }

    @Override
    public void inject(ContactLoadFragment activity) {
      injectActivity(activity);
    }
  }
}
