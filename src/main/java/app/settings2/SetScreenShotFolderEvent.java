/*
 * Immutable settings event holding the folder string exactly as given, null included, for its
 * getter.
 */
package app.settings2;

/**
 * Carries the folder chosen for screenshots.
 */
public final class SetScreenShotFolderEvent extends SettingEvent {
    private final String folder;

    public SetScreenShotFolderEvent(String folder) {
        this.folder = folder;
    }

    public final String getFolder() {
        return this.folder;
    }
}
