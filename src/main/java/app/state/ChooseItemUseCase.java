package app.state;

import io.reactivex.Observable;

/**
 * What a picker's event is mapped to: run by the coordinator, it emits the results that the
 * result composer folds into the view state. The same role as the host's Action, so either
 * presenter runs it.
 */
public abstract class ChooseItemUseCase extends Action {
    public abstract Observable execute();
}
