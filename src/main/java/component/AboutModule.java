package component;

import mvp.AboutState;
import mvp.Presenter;

/**
 * The About screen's providers: its view state, and the coordinator that holds it.
 */
public final class AboutModule {
    public AboutState state() {
        return new AboutState();
    }

    public Presenter presenter(AboutState state) {
        return new Presenter(state);
    }
}
