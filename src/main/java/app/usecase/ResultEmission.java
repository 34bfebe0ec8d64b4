package app.usecase;

import app.state.ChooseItemUseCase;
import app.state.ViewResult;

import io.reactivex.Observable;

/**
 * Emits the result it holds once: an event whose result needs no work.
 */
public class ResultEmission extends ChooseItemUseCase {
    private final ViewResult result;

    public ResultEmission(ViewResult result) {
        this.result = result;
    }

    @Override
    public Observable execute() {
        return Observable.just(result);
    }
}
