package app.settings2;

/**
 * Asks for the edge 2 off in landscape toggle. The private constructor keeps INSTANCE the only object.
 */
public final class EmptyActionThree extends SettingEvent {
    public static final EmptyActionThree INSTANCE = new EmptyActionThree();

    private EmptyActionThree() {
    }
}
