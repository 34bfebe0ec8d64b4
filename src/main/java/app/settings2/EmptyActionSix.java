package app.settings2;

/**
 * Asks for the disable in fullscreen toggle. The private constructor keeps INSTANCE the only object.
 */
public final class EmptyActionSix extends SettingEvent {
    public static final EmptyActionSix INSTANCE = new EmptyActionSix();

    private EmptyActionSix() {
    }
}
