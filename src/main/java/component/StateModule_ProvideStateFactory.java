/*
 * Delegates each get() to AboutModule.state(), which builds a new AboutState every time, so
 * callers that want one shared state must keep the first.
 */
package component;

import javax.inject.Provider;

import mvp.AboutState;

public final class StateModule_ProvideStateFactory implements Provider<AboutState> {
    private final AboutModule module;

    private StateModule_ProvideStateFactory(AboutModule module) {
        this.module = module;
    }

    public static StateModule_ProvideStateFactory create(AboutModule module) {
        return new StateModule_ProvideStateFactory(module);
    }

    @Override
    public AboutState get() {
        return module.state();
    }
}
