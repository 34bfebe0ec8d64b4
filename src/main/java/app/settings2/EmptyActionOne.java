package app.settings2;

/**
 * Asks for the edge 1 off in landscape toggle. The private constructor keeps INSTANCE the only object.
 */
public final class EmptyActionOne extends SettingEvent {
    public static final EmptyActionOne INSTANCE = new EmptyActionOne();

    private EmptyActionOne() {
    }
}
