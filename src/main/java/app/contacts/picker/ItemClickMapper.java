/*
 * Singleton Function1 that ContactEventMapper applies to ItemClickEvent values, turning each click
 * into an ItemClickResult inside a ResultEmission.
 */
package app.contacts.picker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.annotation.NonNull;

import app.shareitems.ItemClickEvent;
import app.shareitems.ItemClickResult;

import app.usecase.ResultEmission;

final class ItemClickMapper extends Lambda
        implements Function1 {

  public static final ItemClickMapper INSTANCE = new ItemClickMapper();

  ItemClickMapper() {
    super(1);
  }

  @Override
  public Object invoke(Object p1) {
    // An argument that is not an ItemClickEvent fails the cast with ClassCastException.
    return this.map((ItemClickEvent)p1);
  }

  @NonNull
  public final ResultEmission map(@NonNull ItemClickEvent it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // Carries the clicked item into an ItemClickResult, with a new ResultEmission for each click.
    return new ResultEmission(new ItemClickResult(it.getItem()));
  }
}
