/*
 * A stateless SettingEvent exposed only as one shared instance.
 */
package app.settings2;

public final class ResetAction extends SettingEvent {

    public static final ResetAction instance;

    static {
        instance = new ResetAction();
    }

    private ResetAction() {}
}
