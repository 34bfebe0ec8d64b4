package app.appsearch;

import app.shareitems.ItemActions;
import app.shareitems.ItemsReloadAction;

import w9.l_2;

final class UnbindViewMapper extends l_2 implements v9.l_2 {
    public static final UnbindViewMapper INSTANCE;

    @Override
    public Object c(Object p1) {
        return map((ItemsReloadAction) p1);
    }

    /**
     * Maps to the clear realm action.
     */
    public final ItemActions.ClearRealm map(ItemsReloadAction event) {
        return ItemActions.ClearRealm.INSTANCE;
    }

    UnbindViewMapper() {
        super(1);
    }

    static {
        UnbindViewMapper instance = new UnbindViewMapper();
        INSTANCE = instance;
    }
}
