package presenter;

import app.state.Navigator;
import app.state.UiEvent;
import io.reactivex.Observable;

/**
 * The settings screen's Java presenter as the screen sees it: it takes the screen's events and
 * gives back its view states.
 */
public interface SettingPresenter {
    void fire(UiEvent event);

    Observable<Navigator> states();

    void destroy();
}
