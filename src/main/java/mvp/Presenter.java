package mvp;

import app.state.AppCoordinator;

/**
 * The About screen's coordinator. The screen fires no events, so only the base results reach its
 * view state.
 */
public final class Presenter extends AppCoordinator {
    public Presenter(AboutState state) {
        super(state);
        start();
    }
}
