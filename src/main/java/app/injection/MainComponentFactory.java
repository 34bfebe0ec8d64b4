package app.injection;

import android.content.SharedPreferences;

import org.welvitra.recentappswitcher.main.MainPresenter;
import org.welvitra.recentappswitcher.main.MainView;
import org.welvitra.recentappswitcher.main.MainViewInjector;

import app.di.ActivityModule;
import app.di.ProvideAltPreferencesFactory;
import app.mvp.ViewPresenterBinder;
import app.session.MainController;

/**
 * Builds a MainInjector for a MainView from a MainModule and an ActivityModule.
 */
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
      this.appModule = f8.b_2.b(appModule);
      return this;
    }

    /**
     * Both stored modules go into the component. A module whose setter was not called stays null.
     */
    public MainInjector build() {
      f8.b_2.a(fragmentModule, MainModule.class);
      f8.b_2.a(appModule, ActivityModule.class);
      return new MainComponentImpl(fragmentModule, appModule);
    }

    public Builder setFragmentModule(MainModule fragmentModule) {
      this.fragmentModule = f8.b_2.b(fragmentModule);
      return this;
    }
  }

  private static final class MainComponentImpl implements MainInjector {
    private o9.a_2 presenterProvider;

    private o9.a_2 mainPresenterProvider;

    private o9.a_2 settingsProvider;

    private o9.a_2 sharedPreferencesProvider;

    private final MainComponentImpl self = this;

    private MainComponentImpl(MainModule fragmentModule, ActivityModule appModule) {
      initialize(fragmentModule, appModule);
    }

    /**
     * mainPresenterProvider is built from presenterProvider, so that line must stay after the one
     * that assigns presenterProvider.
     */
    private void initialize(final MainModule fragmentModule, final ActivityModule appModule) {
      this.presenterProvider = f8.a_2.a(MainRouterFactory.create(fragmentModule));
      this.mainPresenterProvider = f8.a_2.a(MainActivityFactory.create(fragmentModule, presenterProvider));
      this.settingsProvider = f8.a_2.a(MainPresenterFactory.create(fragmentModule));
      this.sharedPreferencesProvider = f8.a_2.a(ProvideAltPreferencesFactory.create(appModule));
    }

    /**
     * settingsProvider supplies the MainController and sharedPreferencesProvider the
     * SharedPreferences. Each value is cast to the type its setter expects.
     */
    private MainView injectMainView(MainView instance) {
      ViewPresenterBinder.bindPresenter(instance, (MainPresenter) mainPresenterProvider.get());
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
