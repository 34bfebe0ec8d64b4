/*
 * Stateless view action used only through its single shared INSTANCE.
 */
package app.shareitems;

public final class ClearAction extends ViewAction {
    public static final ClearAction INSTANCE = new ClearAction();

    private ClearAction() {
        super();
    }
}
