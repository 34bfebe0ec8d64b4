package app.state;

import io.reactivex.Observable;

/**
 * What a picker's event is mapped to: run by the coordinator, it emits the results that the
 * result composer folds into the view state.
 */
public abstract class ChooseItemUseCase {
    public abstract Observable execute();
}
