/*
 * Wires the circle favorite setting screen by chaining factories into cached providers. build()
 * hands the two collected modules to a component whose initialize() links them. Two
 * SharedPreferences providers feed one CombinedPreferences provider. That provider feeds the
 * adapter provider and is also set on the view. inject() then pulls the presenter, the adapter and
 * the preferences into a CircleFavoriteSettingView.
 */
package app.injection;

import android.content.SharedPreferences;
import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.di.ProvideCombinedPreferencesFactory;
import app.di.ProvidePreferencesFactory;
import app.ids.CombinedPreferences;
import app.mvp.AppSelectableAdapter;
import app.circle.CircleFavoriteFactory;
import app.mvp.ViewPresenterBinder;
import app.shortcuts.ItemsActivityAccessors;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.welvitra.recentappswitcher.circleFavoriteSetting.CircleFavoritePresenter;
import org.welvitra.recentappswitcher.circleFavoriteSetting.CircleFavoriteSettingView;

/**
 * Builds a CircleFavoriteInjector. build() throws IllegalStateException if activityModule or
 * circleFavoriteModuleView was skipped.
 */
public abstract class DaggerCircleComponent {

  public static CircleComponentBuilder builder() {
    return new CircleComponentBuilder();
  }

  public static final class CircleComponentBuilder {

    private ActivityModule appModule;
    private CircleFavoriteModuleView circleModule;

    private CircleComponentBuilder() {}

    /**
     * Rejects null at once with NullPointerException and returns the builder for chaining. If it
     * is called twice, only the last module is kept.
     */
    public CircleComponentBuilder activityModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public CircleFavoriteInjector build() {
      Preconditions.checkBuilderRequirement(appModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(circleModule, CircleFavoriteModuleView.class);
      return new CircleComponentImpl(appModule, circleModule);
    }

    public CircleComponentBuilder circleFavoriteModuleView(CircleFavoriteModuleView circleModule) {
      this.circleModule = Preconditions.checkNotNull(circleModule);
      return this;
    }
  }

  /**
   * Every provider is wrapped in DoubleCheck. Within one component, each binding is therefore
   * created on its first get(), and later calls return that same instance. A second build()
   * produces an independent set.
   */
  private static final class CircleComponentImpl implements CircleFavoriteInjector {

    private final CircleComponentImpl self = this;
    private Provider<SharedPreferences> activityProvider;
    private Provider<CircleFavoriteFactory> modelProvider;
    private Provider<CircleFavoritePresenter> presenterProvider;
    private Provider<SharedPreferences> contextProvider;
    private Provider<CombinedPreferences> controllerProvider;
    private Provider<AppSelectableAdapter> viewProvider;

    private CircleComponentImpl(
            ActivityModule appModule, CircleFavoriteModuleView circleModule
            ) {

      initialize(appModule, circleModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(ActivityModule appModule, CircleFavoriteModuleView circleModule) {
      // Order matters here. Each create() captures the field's current value, so modelProvider
      // must be assigned before the presenter factory receives it, or that factory would hold
      // null.
      this.modelProvider = DoubleCheck.provider(CircleFavoriteAdapterProvider.create(circleModule));
      this.presenterProvider =
        DoubleCheck.provider(CircleFavoriteSettingFactoryProvider.create(circleModule, modelProvider));
      // For the same reason, both SharedPreferences providers are assigned before the line that
      // combines them. The adapter provider comes last because it depends on controllerProvider.
      this.contextProvider = DoubleCheck.provider(ProvideAltPreferencesFactory.create(appModule));
      this.activityProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(appModule));
      this.controllerProvider = DoubleCheck.provider(ProvideCombinedPreferencesFactory.create(appModule, contextProvider, activityProvider));
      this.viewProvider = DoubleCheck.provider(CircleFavoritePresenterProvider.create(circleModule, controllerProvider));
    }

    @Override
    public void inject(CircleFavoriteSettingView view) {
      injectView(view);
    }

    private CircleFavoriteSettingView injectView(CircleFavoriteSettingView instance) {
      // controllerProvider caches its value. The CombinedPreferences passed to setDefaultApp is
      // therefore the same object the adapter was built with: the first get() builds it from both
      // SharedPreferences, and later calls return it.
      ViewPresenterBinder.injectPresenter(instance, presenterProvider.get());
      ItemsActivityAccessors.setAdapter(instance, viewProvider.get());
      ItemsActivityAccessors.setDefaultApp(instance, controllerProvider.get());
      return instance;
    }
  }
}
