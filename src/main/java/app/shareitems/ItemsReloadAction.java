/*
 * Stateless view action reached only through its shared INSTANCE.
 */
package app.shareitems;

public final class ItemsReloadAction extends ViewAction {
    public static final ItemsReloadAction INSTANCE = new ItemsReloadAction();

    private ItemsReloadAction() {
        super();
    }
}
