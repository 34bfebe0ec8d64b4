package results;

import app.state.ViewResult;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;

/**
 * A use case's work as its one result, under the name some of the settings actions call: see
 * reactive.CompletableResults.
 */
public final class ResultMapping {
    private ResultMapping() {
    }

    public static Observable<ViewResult> mapToResult(Completable work, ViewResult success, Function1 errorMapper) {
        return reactive.CompletableResults.toResults(work, success, errorMapper);
    }
}
