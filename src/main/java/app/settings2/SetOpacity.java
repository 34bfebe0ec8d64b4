/*
 * Immutable settings event; the percent is stored unchecked at construction and only read by its
 * getter.
 */
package app.settings2;

/**
 * Carries the opacity in percent.
 */
public final class SetOpacity extends SettingEvent {
    private final int opacity;

    public SetOpacity(int opacity) {
        this.opacity = opacity;
    }

    public final int getOpacity() {
        return this.opacity;
    }
}
