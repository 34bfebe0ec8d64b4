/*
 * Maps each ClearAction to a ResultEmission of the shared ReorderedResult.INSTANCE. The action's
 * contents are never read, so every clear action yields the same result object.
 */
package app.chooseitem;

import app.shareitems.ClearAction;
import app.shareitems.ReorderedResult;
import app.usecase.ResultEmission;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class PermissionGrantedMapper extends Lambda implements Function1 {
    public static final PermissionGrantedMapper INSTANCE = new PermissionGrantedMapper();
    @NotNull
    public final ResultEmission toPermissionGrantedResult( ClearAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new ResultEmission(ReorderedResult.INSTANCE);
    }

    PermissionGrantedMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object parameter) {
        return this.toPermissionGrantedResult((ClearAction)parameter);
    }
}
