package mvi;

import java.util.Collections;
import java.util.List;

import app.state.AppCoordinator;
import app.state.EventTransformer;
import app.state.ResultComposer;
import app.state.UiEvent;
import app.state.ViewResult;
import io.reactivex.Observable;

/**
 * The FAQ screen's coordinator. The screen fires no events, so only the base results reach its
 * view state.
 */
public final class FaqsPresenter extends AppCoordinator {
    public FaqsPresenter(FaqsNavigator navigator) {
        super(navigator, new EventTransformer() {
            @Override
            public List<Observable<? extends ViewResult>> transform(Observable<UiEvent> events) {
                return Collections.emptyList();
            }
        }, new ResultComposer(navigator) {
        });
        start();
    }
}
