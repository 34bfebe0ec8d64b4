/*
 * A stateless SettingEvent exposed only as one shared instance.
 */
package app.settings2;

public final class ShowAction extends SettingEvent {

    public static final ShowAction instance;

    static {
        instance = new ShowAction();
    }

    private ShowAction() {}
}
