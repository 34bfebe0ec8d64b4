package mvp;

import java.util.Collections;
import java.util.List;

import app.state.AppCoordinator;
import app.state.EventTransformer;
import app.state.ResultComposer;
import app.state.UiEvent;
import app.state.ViewResult;
import io.reactivex.Observable;

/**
 * The About screen's coordinator. The screen fires no events, so only the base results reach its
 * view state.
 */
public final class Presenter extends AppCoordinator {
    public Presenter(AboutState state) {
        super(state, new EventTransformer() {
            @Override
            public List<Observable<? extends ViewResult>> transform(Observable<UiEvent> events) {
                return Collections.emptyList();
            }
        }, new ResultComposer(state) {
        });
        start();
    }
}
