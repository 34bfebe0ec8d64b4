/*
 * Wires the quick action setting screen. The builder collects an app.di ActivityModule and a
 * QuickActionModule, and the component chains their factories into cached providers. The model
 * feeds the presenter. Two SharedPreferences providers combine into a CombinedPreferences, which
 * feeds the adapter and is also set on the view. inject() pulls all three into a
 * QuickActionSettingView.
 */
package app.injection;

import android.content.SharedPreferences;
import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvidePreferencesFactory;
import app.ids.CombinedPreferences;
import app.mvp.AppSelectableAdapter;
import app.mvp.ViewPresenterBinder;
import app.quickaction.QuickActionModel;
import app.shortcuts.ItemsActivityAccessors;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.welvitra.recentappswitcher.quickActionSetting.QuickActionSettingPresenter;
import org.welvitra.recentappswitcher.quickActionSetting.QuickActionSettingView;

public abstract class DaggerQuickActionComponent {

  public static DaggerQuickActionComponent.QuickActionComponentBuilder builder() {
    return new DaggerQuickActionComponent.QuickActionComponentBuilder();
  }

  public static final class QuickActionComponentBuilder {

    private ActivityModule appModule;
    private QuickActionModule quickActionModule;

    private QuickActionComponentBuilder() {
    }

    /**
     * The setters throw NullPointerException on null and return the builder. A second call
     * replaces the stored module.
     */
    public QuickActionComponentBuilder setAppModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if either module was never supplied, checking appModule first.
     */
    public QuickActionComponent build() {
      Preconditions.checkBuilderRequirement(appModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(quickActionModule, QuickActionModule.class);
      return new QuickActionComponentImpl(appModule, quickActionModule);
    }

    public QuickActionComponentBuilder setQuickActionModule(QuickActionModule quickActionModule) {
      this.quickActionModule = Preconditions.checkNotNull(quickActionModule);
      return this;
    }
  }

  /**
   * All providers are DoubleCheck-wrapped. Within one component, the model, presenter, preferences
   * and adapter are each built on the first get() and shared afterwards. Another build() makes a
   * separate set.
   */
  private static final class QuickActionComponentImpl implements QuickActionComponent {

    private final QuickActionComponentImpl self = this;
    private Provider<SharedPreferences> activityProvider;
    private Provider<QuickActionModel> moduleProvider;
    private Provider<QuickActionSettingPresenter> presenterProvider;
    private Provider<SharedPreferences> contextProvider;
    private Provider<CombinedPreferences> controllerProvider;
    private Provider<AppSelectableAdapter> adapterProvider;

    private QuickActionComponentImpl(ActivityModule appModule, QuickActionModule quickActionModule) {

      initialize(appModule, quickActionModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule appModule, final QuickActionModule quickActionModule) {
      // moduleProvider is assigned before the presenter factory because that factory keeps the
      // field's value at this moment. If the order were reversed, it would keep null.
      this.moduleProvider = DoubleCheck.provider(ServiceFactory.create(quickActionModule));
      this.presenterProvider =
              DoubleCheck.provider(
                      QuickActionPresenterFactory.create(quickActionModule, moduleProvider));
      // Both SharedPreferences providers must exist before controllerProvider is built from them,
      // and controllerProvider must exist before the adapter factory captures it.
      this.contextProvider = DoubleCheck.provider(ProvideAltPreferencesFactory.create(appModule));
      this.activityProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(appModule));
      this.controllerProvider =
              DoubleCheck.provider(
                      ProvideCombinedPreferencesFactory.create(
                              appModule, contextProvider, activityProvider));
      this.adapterProvider =
              DoubleCheck.provider(
                      ControllerFactory.create(quickActionModule, controllerProvider));
    }

    @Override
    public void inject(QuickActionSettingView view) {
      injectQuickActionSettingView(view);
    }

    private QuickActionSettingView injectQuickActionSettingView(QuickActionSettingView instance) {
      // controllerProvider caches its value, so the CombinedPreferences given to setDefaultApp is
      // the same object the adapter received. Example: the adapter's get() builds it first, and
      // the next line receives that stored instance.
      ViewPresenterBinder.injectPresenter(instance, presenterProvider.get());
      ItemsActivityAccessors.setAdapter(instance, adapterProvider.get());
      ItemsActivityAccessors.setDefaultApp(instance, controllerProvider.get());
      return instance;
    }
  }
}
