/*
 * An event carrying an int duration, compared by value. Two events with the same duration are
 * equal and hash alike.
 */
package app.settings2;

public final class SetAnimationDuration extends SettingEvent {

    private final int duration;

    public SetAnimationDuration(int duration) {
        this.duration = duration;
    }

    public final int getDuration() {
        return this.duration;
    }

    public String toString() {
        return "SetAnimationDuration(duration=" + this.duration + ")";
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so a duration of 300 hashes to 300.
        return Integer.hashCode(this.duration);
    }

    /**
     * Only the duration decides equality; any int, including zero or negative, is accepted as is.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SetAnimationDuration)) {
            return false;
        }
        SetAnimationDuration setAnimationDuration = (SetAnimationDuration) object;
        return this.duration == setAnimationDuration.duration;
    }
}
