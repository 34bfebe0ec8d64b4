/*
 * Maps each ItemsRefreshAction, whatever its contents, to the shared ClearAdapterUseCase, whose
 * execute emits one CancelEvent.
 */
package app.chooseitem;

import app.shareitems.ItemsRefreshAction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class ViewCreateMapper extends Lambda implements Function1 {
    public static final ViewCreateMapper INSTANCE = new ViewCreateMapper();
    @NotNull
    public final ClearAdapterUseCase toClearAdapterResult( ItemsRefreshAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ClearAdapterUseCase.INSTANCE;
    }

    ViewCreateMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object parameter) {
        return this.toClearAdapterResult((ItemsRefreshAction)parameter);
    }
}
