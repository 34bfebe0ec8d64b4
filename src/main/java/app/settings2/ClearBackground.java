/*
 * Defines a data-free setting event whose one shared instance is INSTANCE.
 */
package app.settings2;

public final class ClearBackground extends SettingEvent {

    public static final ClearBackground INSTANCE = new ClearBackground();

    private ClearBackground(){ }
}
