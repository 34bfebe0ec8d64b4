package app.state;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;

/**
 * Receives a screen's events, turns them into results through the event composer and reduces the
 * results into the view state through the result composer. Subclasses call start() once built.
 */
public abstract class AppCoordinator {
    private final PublishRelay<UiEvent> events = PublishRelay.create();
    private final BehaviorRelay<Navigator> states;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final EventTransformer eventComposer;
    private final ResultComposer resultComposer;

    public AppCoordinator(Navigator viewState, EventTransformer eventComposer, ResultComposer resultComposer) {
        this.states = BehaviorRelay.createDefault(viewState);
        this.eventComposer = eventComposer;
        this.resultComposer = resultComposer;
    }

    /**
     * For a screen that fires no events: only the base results reach its view state.
     */
    public AppCoordinator(Navigator viewState) {
        this(viewState, new EventTransformer() {
            @Override
            public List<Observable<? extends ViewResult>> transform(Observable<UiEvent> events) {
                return Collections.emptyList();
            }
        }, new ResultComposer(viewState) {
        });
    }

    public void start() {
        disposables.add(Observable.<ViewResult>merge(eventComposer.transform(events))
                .compose(resultComposer.composer()).subscribe(states));
    }

    public void fire(UiEvent event) {
        events.accept(event);
    }

    public Observable<Navigator> states() {
        return states;
    }

    public void destroy() {
        disposables.clear();
    }
}
