package app.settings2;

/**
 * Asks for the icon move when off toggle. The private constructor keeps INSTANCE the only object.
 */
public final class EmptyActionTwo extends SettingEvent {
    public static final EmptyActionTwo INSTANCE = new EmptyActionTwo();

    private EmptyActionTwo() {
    }
}
