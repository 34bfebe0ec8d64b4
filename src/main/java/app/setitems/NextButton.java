/*
 * Event that carries the page index that was current when next was pressed. Two presses at the
 * same index compare equal.
 */
package app.setitems;

public final class NextButton extends SetItemsEvent {
    private final int current;

    public NextButton(int current) {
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
        if (!(other instanceof NextButton)) {
            return false;
        }
        NextButton that = (NextButton) other;
        if (this.current != that.current) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Using the index itself as the hash keeps hashCode consistent with equals: NextButton(3)
        // hashes to 3.
        return this.current;
    }

    public String toString() {
        return "NextButton(current=" + this.current + ")";
    }
}
