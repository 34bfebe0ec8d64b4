// PLACEHOLDER (owned by group A): app.result.OkButtonResult, the action that SetItemsViewModel maps an OK press to:
// new OkButtonResult(CloseResult.INSTANCE); run by the presenter, it emits the result it wraps.
package app.result;

import app.state.Action;
import app.state.ViewResult;

import io.reactivex.Observable;

public final class OkButtonResult extends Action {
    private final ViewResult result;

    public OkButtonResult(ViewResult result) {
        this.result = result;
    }

    @Override
    public Observable<ViewResult> execute() {
        return Observable.just(result);
    }
}
