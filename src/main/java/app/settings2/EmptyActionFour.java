package app.settings2;

/**
 * Asks for the edge 3 off in landscape toggle. The private constructor keeps INSTANCE the only object.
 */
public final class EmptyActionFour extends SettingEvent {
    public static final EmptyActionFour INSTANCE = new EmptyActionFour();

    private EmptyActionFour() {
    }
}
