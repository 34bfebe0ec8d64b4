/*
 * Singleton Function1 that maps each ItemsReloadAction to the shared
 * ItemActions.ClearRealm.INSTANCE, so every reload yields the same object.
 */
package app.contacts.picker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.annotation.NonNull;

import app.shareitems.ItemActions;
import app.shareitems.ItemsReloadAction;

final class UnbindViewMapper extends Lambda
        implements Function1 {
  public static final UnbindViewMapper INSTANCE = new UnbindViewMapper();

  UnbindViewMapper() {
    super(1);
  }

  @Override
  public Object invoke(Object p1) {
    return this.map((ItemsReloadAction)p1);
  }

  @NonNull
  public final ItemActions.ClearRealm map(@NonNull ItemsReloadAction it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // No new object is created per event; the action is only null-checked.
    return ItemActions.ClearRealm.INSTANCE;
  }
}
