package mvi;

import app.state.FailureResult;

/**
 * A failed use case's result, under the name some of the settings actions use.
 */
public abstract class ErrorBase extends FailureResult {
    public ErrorBase(Throwable error) {
        super(error);
    }
}
