package app.state;

import io.reactivex.Observable;
import java.util.List;

/**
 * Turns a screen's event stream into the result streams its coordinator merges.
 */
public abstract class EventTransformer {
    public abstract List<Observable<? extends ViewResult>> transform(Observable<UiEvent> events);
}
