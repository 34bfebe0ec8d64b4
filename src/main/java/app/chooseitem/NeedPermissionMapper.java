/*
 * Maps each ItemsFetchAction to a ResultEmission of the shared FinishedResult.INSTANCE. The
 * action's contents are never read, so every fetch action yields the same result object.
 */
package app.chooseitem;

import app.shareitems.FinishedResult;
import app.shareitems.ItemsFetchAction;
import app.usecase.ResultEmission;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class NeedPermissionMapper extends Lambda implements Function1 {
    public static final NeedPermissionMapper INSTANCE = new NeedPermissionMapper();
    @NotNull
    public final ResultEmission toNeedPermissionResult( ItemsFetchAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new ResultEmission(FinishedResult.INSTANCE);
    }

    NeedPermissionMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object parameter) {
        return this.toNeedPermissionResult((ItemsFetchAction)parameter);
    }
}
