package app.state;

import io.reactivex.ObservableTransformer;

/**
 * Folds a stream of results into a stream of view states.
 */
public interface Composable {
    ObservableTransformer<ViewResult, Navigator> composer();
}
