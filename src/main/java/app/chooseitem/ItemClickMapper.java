/*
 * Function used by ChooseItemEventComposer to turn each ItemClickEvent into a ResultEmission
 * carrying an ItemClickResult for the clicked item.
 */
package app.chooseitem;

import app.shareitems.ItemClickEvent;
import app.shareitems.ItemClickResult;
import app.usecase.ResultEmission;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class ItemClickMapper extends Lambda implements Function1 {
    public static final ItemClickMapper INSTANCE = new ItemClickMapper();
    @NotNull
    public final ResultEmission toItemClickResult( ItemClickEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new ResultEmission(new ItemClickResult(it.getItem()));
    }

    ItemClickMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object parameter) {
        return this.toItemClickResult((ItemClickEvent)parameter);
    }

}
