/*
 * Defines a setting event carrying nothing, shared through one INSTANCE.
 */
package app.settings2;

public final class ResetBarPanel extends SettingEvent {

    public static final ResetBarPanel INSTANCE = new ResetBarPanel();

    private ResetBarPanel(){ }
}
