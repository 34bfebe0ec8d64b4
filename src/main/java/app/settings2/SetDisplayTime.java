/*
 * Immutable TrueEmission holding one int display time; instances are equal exactly when those ints
 * are equal, and that int is also the hash.
 */
package app.settings2;

public final class SetDisplayTime extends TrueEmission {
    private final int displayTime;

    public SetDisplayTime(int displayTime) {
        super();
        this.displayTime = displayTime;
    }

    public final int getDisplayTime() {
        return this.displayTime;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SetDisplayTime) {
            return this.displayTime == ((SetDisplayTime) obj).displayTime;
        } else {
            return false;
        }

    }

    public int hashCode() {
        // Example: new SetDisplayTime(3000) hashes to 3000, so it lands in the same bucket as any
        // other instance holding 3000.
        return this.displayTime;
    }

    public String toString() {
        return "SetDisplayTime(displayTime=" + this.displayTime + ")";
    }
}
