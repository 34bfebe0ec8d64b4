/*
 * Stateless SettingEvent, reachable only through its single shared instance.
 */
package app.settings2;

public final class NoOpEventD extends SettingEvent {

    public static final NoOpEventD instance = new NoOpEventD();

    private NoOpEventD() {}
}
