package app.contacts.picker;

import androidx.annotation.NonNull;

import app.shareitems.ClearAction;
import app.shareitems.ReorderedResult;

import h3.c_2;

final class PermissionGrantedMapper extends w9.l_2
        implements v9.l_2 {

    public static final PermissionGrantedMapper INSTANCE = new PermissionGrantedMapper();

    PermissionGrantedMapper() {
        super(1);
    }

    @Override
    public Object c(Object p1) {
       // Any argument other than a ClearAction throws ClassCastException here.
       return this.map((ClearAction) p1);
    }

    @NonNull
  public final c_2 map(@NonNull ClearAction it) {
    w9.k_2.f(it, "it");
    // Always the shared ReorderedResult.INSTANCE; no field of the ClearAction is used.
    return new c_2(ReorderedResult.INSTANCE);
  }
}
