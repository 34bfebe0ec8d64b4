/*
 * A stateless SettingEvent available only as one shared instance.
 */
package app.settings2;

public final class ApplyAction extends SettingEvent {

    public static final ApplyAction instance;

    static {
        instance = new ApplyAction();
    }

    private ApplyAction() {}
}
