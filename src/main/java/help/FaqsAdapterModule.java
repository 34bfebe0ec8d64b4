package help;

import javax.inject.Provider;

import mvi.FaqsNavigator;

/**
 * Provides the FAQ view state from FaqsModule, a new one on every get().
 */
public final class FaqsAdapterModule {
    private FaqsAdapterModule() {
    }

    public static Provider<FaqsNavigator> create(FaqsModule module) {
        return module::navigator;
    }
}
