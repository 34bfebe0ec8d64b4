package reactive;

import app.state.ViewResult;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;

/**
 * Turns a settings use case's work into its one result: the success result once the work
 * completes, else the error mapped to a result.
 */
public final class CompletableResults {
    private CompletableResults() {
    }

    public static Observable<ViewResult> toResults(Completable work, ViewResult success, Function1 errorMapper) {
        return work.andThen(Observable.just(success)).onErrorReturn(error -> (ViewResult) errorMapper.invoke(error));
    }
}
