package app.settings2;

/**
 * Asks for the go-to-app-info toggle. The private constructor keeps INSTANCE the only object.
 */
public final class DefaultSizeClock extends SettingEvent {
    public static final DefaultSizeClock INSTANCE = new DefaultSizeClock();

    private DefaultSizeClock() {
    }
}
