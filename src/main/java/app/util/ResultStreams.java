package app.util;

import app.state.ViewResult;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;

/**
 * A use case's work as its one result, under the name some of the settings actions call: see
 * reactive.CompletableResults.
 */
public final class ResultStreams {
    private ResultStreams() {
    }

    public static Observable<ViewResult> fromCompletable(Completable work, ViewResult success, Function1 errorMapper) {
        return reactive.CompletableResults.toResults(work, success, errorMapper);
    }
}
