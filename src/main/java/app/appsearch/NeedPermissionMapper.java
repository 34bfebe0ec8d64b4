/*
 * Singleton function object that turns every ItemsFetchAction into a ResultEmission carrying
 * FinishedResult, ignoring the event's contents.
 */
package app.appsearch;

import kotlin.jvm.functions.Function1;

import app.usecase.ResultEmission;

import app.shareitems.FinishedResult;
import app.shareitems.ItemsFetchAction;

import kotlin.jvm.internal.Lambda;

final class NeedPermissionMapper extends Lambda implements Function1 {
    public static final NeedPermissionMapper INSTANCE;

    @Override
    public Object invoke(Object p1) {
        // Any other argument type throws ClassCastException. AppSearchEventMapper passes only
        // ItemsFetchAction events, filtered by ofType.
        return map((ItemsFetchAction) p1);
    }

    /**
     * Always maps to the finished result
     * @param event the event
     * @return {@link ResultEmission}
     */
    public final ResultEmission map(ItemsFetchAction event) {
        return new ResultEmission(FinishedResult.INSTANCE);
    }

    NeedPermissionMapper() {
        super(1);
    }

    static {
        // The single instance is created when the class initializes and is shared by every stream
        // that uses it.
        NeedPermissionMapper instance = new NeedPermissionMapper();
        INSTANCE = instance;
    }
}
