/*
 * On each get(), asks the state provider for an AboutState and has AboutModule wrap it in a new
 * Presenter, whose constructor already calls start(). When StateModule_ProvideStateFactory
 * supplies the state, no two Presenters share one.
 */
package component;

import javax.inject.Provider;

import mvp.AboutState;
import mvp.Presenter;

public final class PresenterModule_ProvidePresenterFactory implements Provider<Presenter> {
    private final AboutModule module;
    private final Provider<AboutState> stateProvider;

    private PresenterModule_ProvidePresenterFactory(AboutModule module, Provider<AboutState> stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }

    public static PresenterModule_ProvidePresenterFactory create(AboutModule module, Provider<AboutState> stateProvider) {
        return new PresenterModule_ProvidePresenterFactory(module, stateProvider);
    }

    @Override
    public Presenter get() {
        return module.presenter(stateProvider.get());
    }
}
