/*
 * Wires the contact list screen. The builder takes an app.di ActivityModule and an
 * ActivityModule2, and the component turns their factories into cached providers. The presenter
 * comes from ActivityModule2 alone. The list adapter needs a CombinedPreferences assembled from
 * two SharedPreferences providers. inject() binds the presenter and the adapter into a
 * ContactListFragment.
 */
package app.injection;

import android.content.SharedPreferences;
import app.contacts.list.ContactListFragment;
import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvidePreferencesFactory;
import app.folder2.FolderBasePresenter;
import app.folder2.FolderDialogBinder;
import app.ids.CombinedPreferences;
import app.mvp.DialogPresenterBinder;
import app.shortcut.list.AppListAdapter2;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class DaggerListComponent {

  public static DaggerListComponent.ListComponentBuilder builder() {
    return new DaggerListComponent.ListComponentBuilder();
  }

  /**
   * The setters reject null with NullPointerException and can be called in either order. A
   * repeated call overwrites the earlier module.
   */
  public static final class ListComponentBuilder {

    private ActivityModule appModule;
    private ActivityModule2 listModule;

    private ListComponentBuilder() {}

    public ListComponentBuilder setListModule(ActivityModule2 listModule) {
      this.listModule = Preconditions.checkNotNull(listModule);
      return this;
    }

    public ListComponentBuilder setAppModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if either module was never set, so no component exists with a
     * missing module.
     */
    public ActivityInjector build() {
      Preconditions.checkBuilderRequirement(appModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(listModule, ActivityModule2.class);
      return new ListComponentImpl(appModule, listModule);
    }
  }

  /**
   * Every provider is DoubleCheck-wrapped. One component therefore hands the same presenter and
   * adapter to every fragment it injects, while a new build() starts fresh.
   */
  private static final class ListComponentImpl implements ActivityInjector {

    private final DaggerListComponent.ListComponentImpl self = this;
    private Provider<SharedPreferences> activityProvider;
    private Provider<FolderBasePresenter> modelProvider;
    private Provider<SharedPreferences> contextProvider;
    private Provider<CombinedPreferences> controllerProvider;
    private Provider<AppListAdapter2> listProvider;

    private ListComponentImpl(ActivityModule appModule, ActivityModule2 activityModule2) {

      initialize(appModule, activityModule2);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule appModule, final ActivityModule2 activityModule2) {
      this.modelProvider = DoubleCheck.provider(ActivityPresenterFactory.create(activityModule2));

      // These two must be assigned before the combined-preferences factory below captures them,
      // and controllerProvider must be set before AppListFactory takes it. create() stores the
      // field's current value, so reordering would pass null providers.
      this.contextProvider = DoubleCheck.provider(ProvideAltPreferencesFactory.create(appModule));
      this.activityProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(appModule));
      this.controllerProvider =
              DoubleCheck.provider(
                      ProvideCombinedPreferencesFactory.create(
                              appModule, contextProvider, activityProvider));
      this.listProvider =
              DoubleCheck.provider(AppListFactory.create(activityModule2, controllerProvider));
    }

    @Override
    public void inject(ContactListFragment fragment) {
      injectContactListFragment(fragment);
    }

    private ContactListFragment injectContactListFragment(ContactListFragment instance) {
      // The presenter is bound before the adapter. On each provider, the first get() builds the
      // object and later calls return the cached one.
      DialogPresenterBinder.bindPresenter(instance, modelProvider.get());
      FolderDialogBinder.bindAdapter(instance, listProvider.get());
      return instance;
    }
  }
}
