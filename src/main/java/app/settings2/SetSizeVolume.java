/*
 * An event holding an int volume, with equality and hashing by that value alone.
 */
package app.settings2;

public final class SetSizeVolume extends SettingEvent {

    private final int volume;

    public SetSizeVolume(int volume) {
        this.volume = volume;
    }

    public final int getVolume() {
        return this.volume;
    }

    public String toString() {
        return "SetSizeVolume(volume=" + this.volume + ")";
    }

    public int hashCode() {
        // The hash is the int itself, so volume 7 hashes to 7.
        return Integer.hashCode(this.volume);
    }

    /**
     * The volume is the only field compared; there is no range check.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SetSizeVolume)) {
            return false;
        }
        SetSizeVolume setSizeVolume = (SetSizeVolume) object;
        return this.volume == setSizeVolume.volume;
    }
}
