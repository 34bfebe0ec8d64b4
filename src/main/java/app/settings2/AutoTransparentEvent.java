/*
 * A settings event with no data; the private constructor keeps instance its only object.
 */
package app.settings2;

public final class AutoTransparentEvent extends SettingEvent {

    public static final AutoTransparentEvent instance = new AutoTransparentEvent();

    private AutoTransparentEvent() {}
}
