/*
 * Defines a stateless setting event exposed as the single shared INSTANCE.
 */
package app.settings2;

public final class ClearButton extends SettingEvent {

    public static final ClearButton INSTANCE = new ClearButton();

    private ClearButton(){ }
}
