package app.result;

import app.state.ViewResult;
import app.usecase.ResultEmission;

/**
 * What an OK press is mapped to: it emits the result it wraps (the screen's close).
 */
public final class OkButtonResult extends ResultEmission {
    public OkButtonResult(ViewResult result) {
        super(result);
    }
}
