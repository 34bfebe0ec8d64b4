package app.injection;

import app.edge.DrasaVanFragment;

/**
 * Implemented by PreferenceComponent's injector, which sets only the fragment's presenter.
 */
public interface PreferenceInjector {
    void inject(DrasaVanFragment view);
}
