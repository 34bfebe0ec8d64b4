package mvi;

import app.state.AppCoordinator;

/**
 * The FAQ screen's coordinator. The screen fires no events, so only the base results reach its
 * view state.
 */
public final class FaqsPresenter extends AppCoordinator {
    public FaqsPresenter(FaqsNavigator navigator) {
        super(navigator);
        start();
    }
}
