/*
 * Immutable SettingEvent carrying a vibration duration int, compared and hashed by that value
 * alone.
 */
package app.settings2;

public final class SetVibrationDuration extends SettingEvent {

    private final int vibrationDuration;

    public SetVibrationDuration(int vibration) {
        this.vibrationDuration = vibration;
    }

    public final int getVibrationDuration() {
        return this.vibrationDuration;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal. Otherwise only another SetVibrationDuration with the same
        // duration is equal; anything else, null included, is not.
        if(this != o) {
            if(o instanceof SetVibrationDuration) {
                SetVibrationDuration other = (SetVibrationDuration)o;
                if(this.vibrationDuration == other.vibrationDuration) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The duration is the hash itself, so two events holding 40 both hash to 40, matching
        // equals.
        return this.vibrationDuration;
    }

    @Override
    public String toString() {
        return "SetVibrationDuration(vibration=" + this.vibrationDuration + ")";
    }
}
