/*
 * A stateless SettingEvent available only as one shared instance.
 */
package app.settings2;

public final class ToggleAction extends SettingEvent {

    public static final ToggleAction instance;

    static {
        instance = new ToggleAction();
    }

    private ToggleAction() {}
}
