/*
 * A settings event with no data; the private constructor keeps instance its only object.
 */
package app.settings2;

public final class ShowBatteryBarEvent extends SettingEvent {

    public static final ShowBatteryBarEvent instance = new ShowBatteryBarEvent();

    private ShowBatteryBarEvent() {}
}
