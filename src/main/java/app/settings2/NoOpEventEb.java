package app.settings2;

/**
 * Stateless event; the private constructor keeps instance as the only one.
 */
public final class NoOpEventEb extends SettingEvent {

    public static final NoOpEventEb instance = new NoOpEventEb();

    private NoOpEventEb() {}
}
