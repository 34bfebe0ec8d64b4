/*
 * Immutable settings event: the ringer action int is set once when built and read back through the
 * getter.
 */
package app.settings2;

/**
 * Carries the chosen ringer action.
 */
public final class SetActionRinger2 extends SettingEvent {
    private final int actionRinger;

    public SetActionRinger2(int actionRinger) {
        this.actionRinger = actionRinger;
    }

    public final int getActionRinger() {
        return this.actionRinger;
    }
}
