package mvi;

import app.state.SuccessResult;

/**
 * A completed use case's result, under the name some of the settings actions use.
 */
public abstract class ResultBase extends SuccessResult {
}
