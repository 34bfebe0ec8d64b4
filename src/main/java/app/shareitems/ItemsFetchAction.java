/*
 * Stateless view action reached only through its shared INSTANCE.
 */
package app.shareitems;

public final class ItemsFetchAction extends ViewAction {
    public static final ItemsFetchAction INSTANCE = new ItemsFetchAction();

    private ItemsFetchAction() {
        super();
    }
}
