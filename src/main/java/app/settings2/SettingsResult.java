package app.settings2;

import app.state.FailureResult;

/**
 * Holds the error result that several settings actions fail with.
 */
public final class SettingsResult {
    private SettingsResult() {
    }

    public static final class ErrorResult extends FailureResult {
        public ErrorResult(Throwable error) {
            super(error);
        }
    }
}
