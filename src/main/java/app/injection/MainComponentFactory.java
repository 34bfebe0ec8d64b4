/*
 * Builds an injector for MainView. The Builder requires a MainModule and an ActivityModule. The
 * component creates four DoubleCheck-scoped providers in initialize. inject then pushes a
 * MainPresenter, a MainController and SharedPreferences into the view through its static binder
 * helpers. Each scoped provider creates its object once, and repeated injections through the same
 * component share those instances.
 */
package app.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.SharedPreferences;

import org.welvitra.recentappswitcher.main.MainPresenter;
import org.welvitra.recentappswitcher.main.MainView;
import org.welvitra.recentappswitcher.main.MainViewInjector;

import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.mvp.ViewPresenterBinder;
import app.session.MainController;

public abstract class MainComponentFactory {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MainModule fragmentModule;

    private ActivityModule appModule;

    private Builder() {
    }

    public Builder setAppModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public MainInjector build() {
      // Throws if setFragmentModule or setAppModule was skipped, so a half-configured component
      // cannot be built.
      Preconditions.checkBuilderRequirement(fragmentModule, MainModule.class);
      Preconditions.checkBuilderRequirement(appModule, ActivityModule.class);
      return new MainComponentImpl(fragmentModule, appModule);
    }

    public Builder setFragmentModule(MainModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  }

  private static final class MainComponentImpl implements MainInjector {
    private Provider presenterProvider;

    private Provider mainPresenterProvider;

    private Provider settingsProvider;

    private Provider sharedPreferencesProvider;

    private final MainComponentImpl self = this;

    private MainComponentImpl(MainModule fragmentModule, ActivityModule appModule) {
      initialize(fragmentModule, appModule);
    }

    private void initialize(final MainModule fragmentModule, final ActivityModule appModule) {
      this.presenterProvider = DoubleCheck.provider(MainRouterFactory.create(fragmentModule));
      // mainPresenterProvider is built from presenterProvider, so presenterProvider must already
      // be assigned at this point.
      this.mainPresenterProvider = DoubleCheck.provider(MainActivityFactory.create(fragmentModule, presenterProvider));
      this.settingsProvider = DoubleCheck.provider(MainPresenterFactory.create(fragmentModule));
      this.sharedPreferencesProvider = DoubleCheck.provider(ProvideAltPreferencesFactory.create(appModule));
    }

    private MainView injectMainView(MainView instance) {
      // The casts rely on each factory producing the matching type. A mismatch only surfaces as a
      // ClassCastException at injection time, not when the component is built.
      ViewPresenterBinder.injectPresenter(instance, (MainPresenter) mainPresenterProvider.get());
      MainViewInjector.setMainController(instance, (MainController) settingsProvider.get());
      MainViewInjector.setPreferences(instance, (SharedPreferences) sharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(MainView view) {
      injectMainView(view);
    }
  }
}
