/*
 * Event that carries the page index that was current when previous was pressed. Two presses at the
 * same index compare equal.
 */
package app.setitems;

public final class PreviousButton extends SetItemsEvent {
    private final int current;

    public PreviousButton(int current) {
        super();
        this.current = current;
    }

    public final int getCurrent() {
        return current;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreviousButton)) {
            return false;
        }
        PreviousButton that = (PreviousButton) other;
        if (this.current != that.current) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Returning the index as the hash keeps hashCode consistent with equals: PreviousButton(2)
        // hashes to 2.
        return this.current;
    }

    public String toString() {
        return "PreviousButton(current=" + this.current + ")";
    }
}
