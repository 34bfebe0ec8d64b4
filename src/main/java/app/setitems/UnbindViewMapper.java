/*
 * Function that SetItemsViewModel uses to map each UnbindView event to the shared
 * ResultWithState.EmptyAction.INSTANCE, so every unbind yields the same result object. invoke
 * casts its argument, so other inputs fail with ClassCastException.
 */
package app.setitems;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UnbindViewMapper extends Lambda implements Function1 {
    public static final UnbindViewMapper INSTANCE;

    static {
        INSTANCE = new UnbindViewMapper();
    }

    UnbindViewMapper() {
        super(1);
    }

    public final ResultWithState.EmptyAction apply(UnbindView it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ResultWithState.EmptyAction.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        return this.apply(((UnbindView) value));
    }
}
