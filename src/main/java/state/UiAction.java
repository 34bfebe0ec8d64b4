package state;

import app.state.ViewResult;

/**
 * A result that hands the view state work to run.
 */
public abstract class UiAction extends ViewResult {
}
