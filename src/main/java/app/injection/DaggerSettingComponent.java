/*
 * Wires the shortcuts screen. The builder collects an app.di ActivityModule and a FragmentModule,
 * and the component links their factories into cached providers. PresenterProvider supplies an
 * AppsPresenter from FragmentModule. FragmentAdapterFactory builds a RealmAppAdapter from a
 * CombinedPreferences made of two SharedPreferences providers. inject() binds both into a
 * ShortcutsFragment.
 */
package app.injection;

import android.content.SharedPreferences;
import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvidePreferencesFactory;
import app.ids.CombinedPreferences;
import app.mvp.AdapterBinder;
import app.mvp.AppsPresenter;
import app.mvp.DialogPresenterBinder;
import app.shortcut.list.RealmAppAdapter;
import app.shortcuts2.ShortcutsFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class DaggerSettingComponent {

  public static DaggerSettingComponent.SettingComponentBuilder builder() {
    return new DaggerSettingComponent.SettingComponentBuilder();
  }

  public static final class SettingComponentBuilder {

    private ActivityModule appModule;
    private FragmentModule settingModule;

    private SettingComponentBuilder() {
    }

    /**
     * Throws NullPointerException on a null module. It returns the builder so the setters chain in
     * any order.
     */
    public SettingComponentBuilder setAppModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if appModule or settingModule is missing.
     */
    public SettingComponent build() {
      Preconditions.checkBuilderRequirement(appModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(settingModule, FragmentModule.class);
      return new SettingComponentImpl(appModule, settingModule);
    }

    public SettingComponentBuilder setSettingModule(FragmentModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }
  }

  /**
   * With every provider DoubleCheck-wrapped, one component gives each injected fragment the same
   * presenter and adapter instances. A new build() creates new ones.
   */
  private static final class SettingComponentImpl implements SettingComponent {

    private final DaggerSettingComponent.SettingComponentImpl self = this;
    private Provider<SharedPreferences> activityProvider;
    private Provider<AppsPresenter> modelProvider;
    private Provider<SharedPreferences> contextProvider;
    private Provider<CombinedPreferences> controllerProvider;
    private Provider<RealmAppAdapter> viewProvider;

    private SettingComponentImpl(ActivityModule appModule, FragmentModule settingModule) {

      initialize(appModule, settingModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule appModule, final FragmentModule settingModule) {
      this.modelProvider = DoubleCheck.provider(PresenterProvider.create(settingModule));

      // These lines keep the dependency order. create() captures the current field, so the two
      // SharedPreferences providers come before controllerProvider, and controllerProvider comes
      // before FragmentAdapterFactory. Any other order would pass null.
      this.contextProvider = DoubleCheck.provider(ProvideAltPreferencesFactory.create(appModule));
      this.activityProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(appModule));
      this.controllerProvider =
              DoubleCheck.provider(
                      ProvideCombinedPreferencesFactory.create(
                              appModule, contextProvider, activityProvider));
      this.viewProvider =
              DoubleCheck.provider(
                      FragmentAdapterFactory.create(settingModule, controllerProvider));
    }

    @Override
    public void inject(ShortcutsFragment fragment) {
      injectShortcutsFragment(fragment);
    }

    private ShortcutsFragment injectShortcutsFragment(ShortcutsFragment instance) {
      // The presenter is bound first, then the adapter. Each get() builds the object only the
      // first time and reuses it afterwards.
      DialogPresenterBinder.bindPresenter(instance, modelProvider.get());
      AdapterBinder.bindAdapter(instance, viewProvider.get());
      return instance;
    }
  }
}
