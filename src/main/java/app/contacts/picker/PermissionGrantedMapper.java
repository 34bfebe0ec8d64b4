/*
 * Singleton Function1 that ContactEventMapper applies to ClearAction events; each one becomes a
 * new ResultEmission carrying the shared ReorderedResult.INSTANCE, whatever the action holds.
 */
package app.contacts.picker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.annotation.NonNull;

import app.shareitems.ClearAction;
import app.shareitems.ReorderedResult;

import app.usecase.ResultEmission;

final class PermissionGrantedMapper extends Lambda
        implements Function1 {

    public static final PermissionGrantedMapper INSTANCE = new PermissionGrantedMapper();

    PermissionGrantedMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
       return this.map((ClearAction) p1);
    }

    @NonNull
  public final ResultEmission map(@NonNull ClearAction it) {
    // A null input throws NullPointerException before any result is built.
    Intrinsics.checkNotNullParameter(it, "it");
    return new ResultEmission(ReorderedResult.INSTANCE);
  }
}
