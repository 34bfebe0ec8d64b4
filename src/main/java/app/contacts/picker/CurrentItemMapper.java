/*
 * Singleton Function1 that ContactEventMapper applies to CurrentItemEvent values, wrapping each
 * event's item in a CurrentItemResult inside a ResultEmission.
 */
package app.contacts.picker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.annotation.NonNull;

import app.shareitems.CurrentItemEvent;
import app.shareitems.CurrentItemResult;

import app.usecase.ResultEmission;

final class CurrentItemMapper extends Lambda
        implements Function1 {

  public static final CurrentItemMapper INSTANCE = new CurrentItemMapper();

  CurrentItemMapper() {
    // Arity 1 for Kotlin's Lambda base, matching Function1.
    super(1);
  }

  @Override
  public Object invoke(Object p1) {
    // An argument that is not a CurrentItemEvent fails the cast with ClassCastException.
    return this.map((CurrentItemEvent)p1);
  }

  @NonNull
  public final ResultEmission map(@NonNull CurrentItemEvent it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // Carries the event's item into a CurrentItemResult, with a new ResultEmission for each event.
    return new ResultEmission(new CurrentItemResult(it.getItem()));
  }
}
