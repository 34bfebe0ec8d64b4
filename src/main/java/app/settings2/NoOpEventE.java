/*
 * Stateless SettingEvent singleton; the private constructor permits no other instances.
 */
package app.settings2;

public final class NoOpEventE extends SettingEvent {

    public static final NoOpEventE instance = new NoOpEventE();

    private NoOpEventE() {}
}
