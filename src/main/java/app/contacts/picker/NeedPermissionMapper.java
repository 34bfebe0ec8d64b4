/*
 * Singleton Function1 that maps every ItemsFetchAction to a ResultEmission holding the shared
 * FinishedResult.INSTANCE; the content of the action is never read.
 */
package app.contacts.picker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.annotation.NonNull;

import app.shareitems.ItemsFetchAction;
import app.shareitems.FinishedResult;

import app.usecase.ResultEmission;

final class NeedPermissionMapper extends Lambda
        implements Function1 {

  public static final NeedPermissionMapper INSTANCE = new NeedPermissionMapper();

  NeedPermissionMapper() {
    super(1);
  }

  @Override
  public Object invoke(Object p1) {
    return this.map((ItemsFetchAction)p1);
  }

  @NonNull
  public final ResultEmission map(@NonNull ItemsFetchAction it) {
    // The null check is the only use of the action; a null input throws NullPointerException.
    Intrinsics.checkNotNullParameter(it, "it");
    return new ResultEmission(FinishedResult.INSTANCE);
  }
}
