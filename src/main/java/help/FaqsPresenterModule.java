package help;

import javax.inject.Provider;

import mvi.FaqsNavigator;
import mvi.FaqsPresenter;

/**
 * Provides the FAQ coordinator from FaqsModule, built on the view state the given provider yields.
 */
public final class FaqsPresenterModule {
    private FaqsPresenterModule() {
    }

    public static Provider<FaqsPresenter> providePresenter(FaqsModule module, Provider<FaqsNavigator> navigator) {
        return () -> module.presenter(navigator.get());
    }
}
