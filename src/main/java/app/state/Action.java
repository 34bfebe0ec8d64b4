package app.state;

import io.reactivex.Observable;

/**
 * What an event composer maps an event to: BasePresenter runs it, and the results it emits are
 * reduced into the view state.
 */
public abstract class Action {
    public abstract Observable<? extends ViewResult> execute();
}
