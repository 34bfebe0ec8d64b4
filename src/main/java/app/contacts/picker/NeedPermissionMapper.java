package app.contacts.picker;

import androidx.annotation.NonNull;

import app.shareitems.ItemsFetchAction;
import app.shareitems.FinishedResult;

import h3.c_2;

final class NeedPermissionMapper extends w9.l_2
        implements v9.l_2 {

  public static final NeedPermissionMapper INSTANCE = new NeedPermissionMapper();

  NeedPermissionMapper() {
    super(1);
  }

  @Override
  public Object c(Object p1) {
    // Any argument other than an ItemsFetchAction throws ClassCastException here.
    return this.map((ItemsFetchAction)p1);
  }

  @NonNull
  public final c_2 map(@NonNull ItemsFetchAction it) {
    w9.k_2.f(it, "it");
    // Always the shared FinishedResult.INSTANCE; no field of the event is used.
    return new c_2(FinishedResult.INSTANCE);
  }
}
