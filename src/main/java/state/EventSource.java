package state;

import app.state.ChooseItemUseCase;
import app.state.EventTransformer;
import app.state.UiEvent;
import app.state.ViewResult;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a screen's events to use cases, one stream per kind of event, and runs each use case as it
 * comes; results sent without an event join their streams.
 */
public abstract class EventSource extends EventTransformer {
    private final PublishRelay<ViewResult> results = PublishRelay.create();

    public abstract ArrayList mapEvents(Observable events);

    public final void sendResult(ViewResult result) {
        results.accept(result);
    }

    /**
     * A use case that fails ends its own run only, so later events still reach the view state.
     */
    @Override
    public List<Observable<? extends ViewResult>> transform(Observable<UiEvent> events) {
        List<Observable<? extends ViewResult>> streams = new ArrayList<>();
        for (Object actions : mapEvents(events)) {
            streams.add(((Observable<ChooseItemUseCase>) actions).flatMap(useCase ->
                    ((Observable<ViewResult>) useCase.execute()).onErrorResumeNext(Observable.empty())));
        }
        streams.add(results);
        return streams;
    }
}
