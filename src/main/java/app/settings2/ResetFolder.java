/*
 * Defines a data-free setting event exposed as one shared INSTANCE.
 */
package app.settings2;

public final class ResetFolder extends SettingEvent {

    public static final ResetFolder INSTANCE = new ResetFolder();

    private ResetFolder(){ }
}
