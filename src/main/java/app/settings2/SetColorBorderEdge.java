/*
 * Immutable TrueEmission carrying one int color; two instances are equal exactly when their ints
 * match.
 */
package app.settings2;

public final class SetColorBorderEdge extends TrueEmission {
    private final int color;

    public SetColorBorderEdge(int color) {
        super();
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetColorBorderEdge)) {
            return false;
        }
        SetColorBorderEdge other = (SetColorBorderEdge) obj;
        return this.color == other.color;
    }

    public int hashCode() {
        // The int is its own hash, so equal colors hash equally; for example, color 0 hashes to 0.
        return this.color;
    }

    public String toString() {
        return "SetColorBorderEdge(color=" + this.color + ")";
    }
}
