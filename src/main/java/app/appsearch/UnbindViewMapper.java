/*
 * Singleton function that maps every ItemsReloadAction to the shared ClearRealm action without
 * reading the event.
 */
package app.appsearch;

import kotlin.jvm.functions.Function1;

import app.shareitems.ItemActions;
import app.shareitems.ItemsReloadAction;

import kotlin.jvm.internal.Lambda;

final class UnbindViewMapper extends Lambda implements Function1 {
    public static final UnbindViewMapper INSTANCE;

    @Override
    public Object invoke(Object p1) {
        // Only ItemsReloadAction arguments are valid; any other type fails this cast with
        // ClassCastException.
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
