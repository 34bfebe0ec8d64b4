package app.settings2;

/**
 * Carries a packed color int. Equality and hash both use that value.
 */
public final class SetFolderColor extends SettingEvent {

    private final int color;


    public SetFolderColor(int color) {
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }


    public boolean equals(Object other) {
        if(this != other) {

            if(!(other instanceof SetFolderColor)) {
                return false;
            }

            SetFolderColor  that = (SetFolderColor )other;
            return this.color == that.color;
        }
        return true;
    }

    public int hashCode() {
        // The hash is the color itself. For example, color 255 hashes to 255.
        return this.color;
    }


    public String toString() {
        return "SetBacgroundFolder(coloeFolder=" + this.color + ")";
    }
}
