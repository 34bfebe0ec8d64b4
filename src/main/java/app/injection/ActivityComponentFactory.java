package app.injection;

import app.contacts.picker.ContactLoadFragment;
import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvidePreferencesFactory;
import app.mvp.AdapterInjector;
import app.mvp.AppsPresenter;
import app.mvp.DialogPresenterBinder;
import app.shortcut.list.RealmAppAdapter;

/**
 * Builds a PresenterInjector for a ContactLoadFragment from an ActivityModule and an
 * ActivityAdapterModule.
 */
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
      this.appModule = f8.b_2.b(appModule);
      return this;
    }

    /**
     * The component is made from whatever modules the two setters stored. A setter that was never
     * called leaves its field null.
     */
    public PresenterInjector build() {
      f8.b_2.a(appModule, ActivityModule.class);
      f8.b_2.a(screenModule, ActivityAdapterModule.class);
      return new ActivityComponentImpl(appModule, screenModule);
    }

    public Builder setScreenModule(ActivityAdapterModule screenModule) {
      this.screenModule = f8.b_2.b(screenModule);
      return this;
    }
  }

  private static final class ActivityComponentImpl implements PresenterInjector {
    private o9.a_2 presenterProvider;

    private o9.a_2 contextProvider;

    private o9.a_2 resourcesProvider;

    private o9.a_2 managerProvider;

    private o9.a_2 listenerProvider;

    private final ActivityComponentImpl self = this;

    private ActivityComponentImpl(ActivityModule activityModule,
        ActivityAdapterModule screenModule) {
      initialize(activityModule, screenModule);
    }

    /**
     * Order matters. managerProvider is built from contextProvider and resourcesProvider, and
     * listenerProvider from managerProvider. Moving a line above the ones it reads would hand a
     * null field to the factory.
     */
    private void initialize(final ActivityModule activityModule,
        final ActivityAdapterModule screenModule) {
      this.presenterProvider = f8.a_2.a(SettingsRepositoryFactory.create(screenModule));
      this.contextProvider = f8.a_2.a(ProvideAltPreferencesFactory.create(activityModule));
      this.resourcesProvider = f8.a_2.a(ProvidePreferencesFactory.create(activityModule));
      this.managerProvider = f8.a_2.a(ProvideCombinedPreferencesFactory.create(activityModule, contextProvider, resourcesProvider));
      this.listenerProvider = f8.a_2.a(PackageViewFactory.create(screenModule, managerProvider));
    }

    /**
     * The casts require presenterProvider to yield an AppsPresenter and listenerProvider a
     * RealmAppAdapter. Anything else throws ClassCastException here.
     */
    private ContactLoadFragment injectActivity(ContactLoadFragment instance) {
      DialogPresenterBinder.bindPresenter(instance, (AppsPresenter) presenterProvider.get());
      AdapterInjector.injectAdapter(instance, (RealmAppAdapter) listenerProvider.get());
      return instance;
    }

    @Override
    public void inject(ContactLoadFragment activity) {
      injectActivity(activity);
    }
  }
}
