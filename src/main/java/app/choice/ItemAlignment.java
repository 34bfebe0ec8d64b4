package app.choice;

import android.view.Gravity;

/**
 * Where a choice row puts its label and button.
 */
public enum ItemAlignment {
    START(Gravity.START), CENTER(Gravity.CENTER_HORIZONTAL), END(Gravity.END);

    private final int gravity;

    ItemAlignment(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }
}
