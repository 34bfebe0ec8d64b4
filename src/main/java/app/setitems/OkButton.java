/*
 * Stateless OK-press event shared as INSTANCE; OkButtonMapper turns it into a result.
 */
package app.setitems;

public final class OkButton extends SetItemsEvent {
    public static final OkButton INSTANCE;

    static {
        INSTANCE = new OkButton();
    }

    private OkButton() {
        super();
    }
}
