/*
 * Immutable TrueEmission carrying one int. Two instances are equal exactly when their ints match.
 */
package app.settings2;

public final class ScreenshotAction extends TrueEmission {
    private final int screenshot;

    public ScreenshotAction(int screenshot) {
        super();
        this.screenshot = screenshot;
    }

    public final int getScreenshot() {
        return this.screenshot;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenshotAction)) {
            return false;
        }
        ScreenshotAction other = (ScreenshotAction) obj;
        return this.screenshot == other.screenshot;
    }

    public int hashCode() {
        // The int itself is the hash, so new ScreenshotAction(5) hashes to 5, keeping equal values
        // in the same hash bucket.
        return this.screenshot;
    }

    public String toString() {
        return "ScreenshotAction(screeenShot=" + this.screenshot + ")";
    }
}
