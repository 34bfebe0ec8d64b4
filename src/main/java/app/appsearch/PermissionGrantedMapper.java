/*
 * Singleton function object that turns every ClearAction into a ResultEmission carrying
 * ReorderedResult, ignoring the event's contents.
 */
package app.appsearch;

import kotlin.jvm.functions.Function1;

import app.usecase.ResultEmission;

import app.shareitems.ClearAction;
import app.shareitems.ReorderedResult;

import kotlin.jvm.internal.Lambda;

final class PermissionGrantedMapper extends Lambda implements Function1 {
    public static final PermissionGrantedMapper INSTANCE;

    @Override
    public Object invoke(Object p1) {
        // Any other argument type throws ClassCastException. AppSearchEventMapper passes only
        // ClearAction events, filtered by ofType.
        return map((ClearAction) p1);
    }

    /**
     * Always maps to the reordered result
     * @param event the event
     * @return {@link ResultEmission}
     */
    public final ResultEmission map(ClearAction event) {
        return new ResultEmission(ReorderedResult.INSTANCE);
    }

    PermissionGrantedMapper() {
        super(1);
    }

    static {
        // The single instance is created when the class initializes and is shared by every stream
        // that uses it.
        PermissionGrantedMapper instance = new PermissionGrantedMapper();
        INSTANCE = instance;
    }
}
