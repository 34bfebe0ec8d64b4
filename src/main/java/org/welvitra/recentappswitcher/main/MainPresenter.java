/*
 * Sets up the main screen at attach time. It subscribes to toggle events, loads settings, prompts
 * for permission when the session is not logged in, and shows either the intro or the setup view
 * depending on whether the service is running. toggleSetting flips the service state based on the
 * screen's enabled flag.
 */
package org.welvitra.recentappswitcher.main;

import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.session.RealmSession;

public class MainPresenter extends BasePresenter {

    public MainPresenter(RealmSession callback) {
        super(callback);
    }

    @Override
    public void attachView(BaseView view) {
        bindScreen((MainScreen) view);
    }

    public void bindScreen(MainScreen screen) {
        super.attachView(screen);
        // Each toggle event disables the screen; the value emitted is ignored.
        addSubscription(screen.observeToggle().subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                screen.setEnabled(false);
            }
        }));

        screen.loadSettings();

        if (!((RealmSession) callback).isLoggedIn()) {
            screen.showPermissionPrompt();
            // This runs after the toggle subscription is made, so only a later toggle event undoes
            // it.
            screen.setEnabled(true);
        }

        if (screen.isRunning())
            screen.showIntro();

        else {
            screen.hideIntro();
            screen.showSetup();
        }

        // Called last, after every show and hide decision above has been made.
        screen.onScreenReady();
    }

    /**
     * Reads the current enabled flag and writes its inverse; for example, false becomes
     * setServiceEnabled(true).
     */
    public void toggleSetting() {
        ((MainScreen) view).setServiceEnabled(!((MainScreen) view).isEnabled());
    }

    public interface MainScreen extends BaseView {

        void showIntro();
        PublishProcessor observeToggle();
        void loadSettings();
        void onScreenReady();
        boolean isRunning();
        void hideIntro();
        boolean isEnabled();
        void setEnabled(boolean enabled);
        void showSetup();
        void setServiceEnabled(boolean b);
        void showPermissionPrompt();
    }
}
