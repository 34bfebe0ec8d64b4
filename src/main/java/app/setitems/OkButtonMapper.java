/*
 * Function that SetItemsViewModel uses to map each OkButton event to an OkButtonResult wrapping
 * CloseResult.INSTANCE. invoke casts its argument, so any input other than an OkButton fails with
 * ClassCastException.
 */
package app.setitems;

import app.result.OkButtonResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OkButtonMapper extends Lambda implements Function1 {
    public static final OkButtonMapper INSTANCE;

    static {
        INSTANCE = new OkButtonMapper();
    }

    OkButtonMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return this.apply(((OkButton) value));
    }

    public final OkButtonResult apply(OkButton it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new OkButtonResult(CloseResult.INSTANCE);
    }
}
