/*
 * A stateless SettingEvent carrying no data, available only as one shared instance.
 */
package app.settings2;

public final class RestoreDefaultsAction extends SettingEvent {

    public static final RestoreDefaultsAction instance;

    static {
        instance = new RestoreDefaultsAction();
    }

    private RestoreDefaultsAction() {}
}
