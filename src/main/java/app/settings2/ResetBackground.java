/*
 * Defines a setting event without fields, reused as the single INSTANCE.
 */
package app.settings2;

public final class ResetBackground extends SettingEvent {

    public static final ResetBackground INSTANCE = new ResetBackground();

    private ResetBackground(){ }
}
