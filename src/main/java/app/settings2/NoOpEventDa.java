package app.settings2;

/**
 * Stateless event; the private constructor keeps instance as the only one.
 */
public final class NoOpEventDa extends SettingEvent {

    public static final NoOpEventDa instance = new NoOpEventDa();

    private NoOpEventDa() {}
}
