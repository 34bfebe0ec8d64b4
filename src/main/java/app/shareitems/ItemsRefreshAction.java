/*
 * Stateless view action reached only through its shared INSTANCE.
 */
package app.shareitems;

public final class ItemsRefreshAction extends ViewAction {
    public static final ItemsRefreshAction INSTANCE = new ItemsRefreshAction();

    private ItemsRefreshAction() {
        super();
    }
}
