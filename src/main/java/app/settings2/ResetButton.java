/*
 * Defines a stateless setting event whose only shared value is INSTANCE.
 */
package app.settings2;

public final class ResetButton extends SettingEvent {

    public static final ResetButton INSTANCE = new ResetButton();

    private ResetButton(){ }
}
