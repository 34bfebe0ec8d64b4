/*
 * A stateless SettingEvent exposed only as one shared instance.
 */
package app.settings2;

public final class ClearAction extends SettingEvent {

    public static final ClearAction instance;

    static {
        instance = new ClearAction();
    }

    private ClearAction() {}
}
