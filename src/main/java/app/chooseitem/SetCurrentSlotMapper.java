/*
 * Turns each SetCurrentItemShortcut into an ItemActions.SetCurrentItems carrying the same item,
 * current value, items type, collection id and slot id.
 */
package app.chooseitem;

import app.shareitems.ItemActions;
import app.shareitems.SetCurrentItemShortcut;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class SetCurrentSlotMapper extends Lambda implements Function1 {
    public static final SetCurrentSlotMapper INSTANCE = new SetCurrentSlotMapper();

    @NotNull
    public final ItemActions.SetCurrentItems toSetCurrentSlotEvent(SetCurrentItemShortcut it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The five values are passed in exactly the order the event's getters are listed here.
        // Reordering them would silently swap fields if their types match.
        return new ItemActions.SetCurrentItems(it.getItem(), it.getCurrent(), it.getItemsType(), it.getCollectionId(), it.getSlotId());
    }

    SetCurrentSlotMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object parameter) {
        return this.toSetCurrentSlotEvent((SetCurrentItemShortcut)parameter);
    }
}
