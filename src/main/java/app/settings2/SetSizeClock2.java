/*
 * Immutable settings event; the size int is fixed once in the constructor.
 */
package app.settings2;

/**
 * Carries the chosen clock size.
 */
public final class SetSizeClock2 extends SettingEvent {
    private final int size;

    public SetSizeClock2(int size) {
        this.size = size;
    }

    public final int getSize() {
        return this.size;
    }
}
