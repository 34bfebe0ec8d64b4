package app.common;

import app.state.Action;
import app.state.ViewResult;
import io.reactivex.Observable;

/**
 * An event's result that needs no work: running it emits the result it holds.
 */
public final class Effect extends Action {
    private final ViewResult result;

    public Effect(ViewResult result) {
        this.result = result;
    }

    @Override
    public Observable<ViewResult> execute() {
        return Observable.just(result);
    }
}
