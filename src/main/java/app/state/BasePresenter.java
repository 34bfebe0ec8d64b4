package app.state;

import io.reactivex.Observable;
import java.util.Collections;
import java.util.List;
import logging.Logger;

/**
 * A coordinator whose event composer maps events to actions: each action runs when its event
 * comes, and its results are reduced into the view state; a result the composer maps to directly
 * is reduced as it is. A failing action is logged and yields nothing, so the screen goes on.
 */
public abstract class BasePresenter extends AppCoordinator {
    public BasePresenter(Navigator viewState, EventTransformer eventComposer, ResultComposer resultComposer) {
        super(viewState, new EventTransformer() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public List<Observable<? extends ViewResult>> transform(Observable<UiEvent> events) {
                Observable<Object> outputs = Observable.merge((List) eventComposer.transform(events));
                return Collections.singletonList(outputs.flatMap(output -> output instanceof Action
                        ? ((Action) output).execute().doOnError(Logger.INSTANCE::recordError).onErrorResumeNext(Observable.empty())
                        : Observable.just((ViewResult) output)));
            }
        }, resultComposer);
    }
}
