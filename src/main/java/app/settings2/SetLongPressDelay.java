/*
 * Immutable settings event; the delay is fixed at construction and kept unchecked, so zero or
 * negative values pass through.
 */
package app.settings2;

/**
 * Carries the long-press delay in milliseconds.
 */
public final class SetLongPressDelay extends SettingEvent {
    private final int longPressDelay;

    public SetLongPressDelay(int longPressDelay) {
        this.longPressDelay = longPressDelay;
    }

    public final int getLongPressDelay() {
        return this.longPressDelay;
    }
}
