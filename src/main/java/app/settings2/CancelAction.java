/*
 * A stateless SettingEvent reached only through its single shared instance.
 */
package app.settings2;

public final class CancelAction extends SettingEvent {

    public static final CancelAction instance;

    static {
        instance = new CancelAction();
    }

    private CancelAction() {}
}
