package app.settings2;

/**
 * Asks for the edge swipe toggle. The private constructor keeps INSTANCE the only object.
 */
public final class EmptyActionFive extends SettingEvent {
    public static final EmptyActionFive INSTANCE = new EmptyActionFive();

    private EmptyActionFive() {
    }
}
