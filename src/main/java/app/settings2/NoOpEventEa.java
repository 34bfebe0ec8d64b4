package app.settings2;

/**
 * Stateless event; the private constructor keeps instance as the only one.
 */
public final class NoOpEventEa extends SettingEvent {

    public static final NoOpEventEa instance = new NoOpEventEa();

    private NoOpEventEa() {}
}
