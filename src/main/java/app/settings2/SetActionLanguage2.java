/*
 * Immutable settings event; the language is an int code fixed in the constructor and exposed by
 * its getter.
 */
package app.settings2;

/**
 * Carries the chosen language.
 */
public final class SetActionLanguage2 extends SettingEvent {
    private final int actionLanguage;

    public SetActionLanguage2(int actionLanguage) {
        this.actionLanguage = actionLanguage;
    }

    public final int getActionLanguage() {
        return this.actionLanguage;
    }
}
