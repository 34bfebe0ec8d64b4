/*
 * An event carrying an int size, compared by value. Equal sizes mean equal events and equal
 * hashes.
 */
package app.settings2;

public final class SetSizeIndicateText extends SettingEvent {

    private final int indicateText;

    public SetSizeIndicateText(int indicateText) {
        this.indicateText = indicateText;
    }

    public final int getIndicateText() {
        return this.indicateText;
    }

    public String toString() {
        return "SetSizeIndicateText(indicateText=" + this.indicateText + ")";
    }

    public int hashCode() {
        // Integer.hashCode returns the int unchanged; a size of 14 hashes to 14.
        return Integer.hashCode(this.indicateText);
    }

    /**
     * Equality rests on the int alone. Any value, including zero or negative, is accepted without
     * checks.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SetSizeIndicateText)) {
            return false;
        }
        SetSizeIndicateText setSizeIndicateText = (SetSizeIndicateText) object;
        return this.indicateText == setSizeIndicateText.indicateText;
    }
}
