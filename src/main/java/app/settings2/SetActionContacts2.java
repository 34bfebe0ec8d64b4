/*
 * Immutable settings event whose contact action int is fixed at construction and only read through
 * the getter.
 */
package app.settings2;

/**
 * Carries the chosen contact action.
 */
public final class SetActionContacts2 extends SettingEvent {
    private final int actionContacts;

    public SetActionContacts2(int actionContacts) {
        this.actionContacts = actionContacts;
    }

    public final int getActionContacts() {
        return this.actionContacts;
    }
}
