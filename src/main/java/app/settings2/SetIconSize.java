package app.settings2;

/**
 * Carries the icon size in percent.
 */
public final class SetIconSize extends SettingEvent {
    private final int iconSize;

    public SetIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    public final int getIconSize() {
        return this.iconSize;
    }
}
