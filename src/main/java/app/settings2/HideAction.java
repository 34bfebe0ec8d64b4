/*
 * A stateless SettingEvent reachable only through its one shared instance.
 */
package app.settings2;

public final class HideAction extends SettingEvent {

    public static final HideAction instance;

    static {
        instance = new HideAction();
    }

    private HideAction() {}
}
