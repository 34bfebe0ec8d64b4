package app.settings2;

/**
 * Carries the folder chosen for backups.
 */
public final class SetBackupFolderEvent extends SettingEvent {
    private final String folder;

    public SetBackupFolderEvent(String folder) {
        this.folder = folder;
    }

    public final String getFolder() {
        return this.folder;
    }
}
