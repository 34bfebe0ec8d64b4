/*
 * Immutable TrueEmission holding one int quality; instances are equal exactly when those ints are
 * equal.
 */
package app.settings2;

public final class ScreenshotQuality extends TrueEmission {
    private final int quality;

    public ScreenshotQuality(int quality) {
        super();
        this.quality = quality;
    }

    public final int getQuality() {
        return this.quality;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ScreenshotQuality) {
            return this.quality == ((ScreenshotQuality) obj).quality;
        } else {
            return false;
        }

    }

    public int hashCode() {
        // Using the value as its own hash, for example 80 hashes to 80, matches equals.
        return this.quality;
    }

    public String toString() {
        return "ScreenshotQuality(quality=" + this.quality + ")";
    }
}
