/*
 * Holds a MainView and builds from it the router, session and presenter, making a new object on
 * each call.
 */
package app.injection;

import app.session.FragmentRouter;
import app.session.RealmSession;
import org.welvitra.recentappswitcher.main.MainPresenter;
import org.welvitra.recentappswitcher.main.MainView;

public class MainModule {
    MainView view;

    public MainModule(MainView view) {
        this.view = view;
    }

    /**
     * Uses the view's support fragment manager, read at call time.
     */
    FragmentRouter providePresenter() {
        return new FragmentRouter(view.getSupportFragmentManager());
    }

    RealmSession provideModel() {
        return new RealmSession();
    }

    /**
     * The session is passed in rather than created here, so the caller decides which session the
     * presenter uses.
     */
    MainPresenter provideRouter(RealmSession model) {
        return new MainPresenter(model);
    }
}
