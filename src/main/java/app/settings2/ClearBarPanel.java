/*
 * Defines a setting event with no data, shared through its single INSTANCE.
 */
package app.settings2;

public final class ClearBarPanel extends SettingEvent {

    public static final ClearBarPanel INSTANCE = new ClearBarPanel();

    private ClearBarPanel(){ }
}
