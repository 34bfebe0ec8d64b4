package app.settings2;

/**
 * Marker subtype of SettingEvent; it also holds an error result of the settings actions.
 */
public abstract class SettingsAction extends SettingEvent {
    /**
     * The error result that several settings actions fail with.
     */
    public static final class ErrorResult extends app.state.FailureResult {
        public ErrorResult(Throwable error) {
            super(error);
        }
    }
}
