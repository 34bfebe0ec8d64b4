/*
 * A settings event with no data; the private constructor keeps instance its only object.
 */
package app.settings2;

public final class AutoMoveToEdgeEvent extends SettingEvent {

    public static final AutoMoveToEdgeEvent instance = new AutoMoveToEdgeEvent();

    private AutoMoveToEdgeEvent() {}
}
