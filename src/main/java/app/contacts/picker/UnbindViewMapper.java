package app.contacts.picker;

import androidx.annotation.NonNull;

import app.shareitems.ItemActions;
import app.shareitems.ItemsReloadAction;

final class UnbindViewMapper extends w9.l_2
        implements v9.l_2 {
  public static final UnbindViewMapper INSTANCE = new UnbindViewMapper();

  UnbindViewMapper() {
    super(1);
  }

  @Override
  public Object c(Object p1) {
    // Any argument other than an ItemsReloadAction throws ClassCastException here.
    return this.map((ItemsReloadAction)p1);
  }

  @NonNull
  public final ItemActions.ClearRealm map(@NonNull ItemsReloadAction it) {
    w9.k_2.f(it, "it");
    // Always the shared ItemActions.ClearRealm.INSTANCE; no field of the event is used.
    return ItemActions.ClearRealm.INSTANCE;
  }
}
