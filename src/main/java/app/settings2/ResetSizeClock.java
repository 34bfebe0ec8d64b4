package app.settings2;

/**
 * Asks for the move button toggle. The private constructor keeps INSTANCE the only object.
 */
public final class ResetSizeClock extends SettingEvent {
    public static final ResetSizeClock INSTANCE = new ResetSizeClock();

    private ResetSizeClock() {
    }
}
