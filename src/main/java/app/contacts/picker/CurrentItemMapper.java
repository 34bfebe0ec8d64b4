package app.contacts.picker;

import androidx.annotation.NonNull;

import app.shareitems.CurrentItemEvent;
import app.shareitems.CurrentItemResult;

import h3.c_2;

final class CurrentItemMapper extends w9.l_2
        implements v9.l_2 {

  public static final CurrentItemMapper INSTANCE = new CurrentItemMapper();

  CurrentItemMapper() {
    super(1);
  }

  @Override
  public Object c(Object p1) {
    // Any argument other than a CurrentItemEvent throws ClassCastException here.
    return this.map((CurrentItemEvent)p1);
  }

  @NonNull
  public final c_2 map(@NonNull CurrentItemEvent it) {
    w9.k_2.f(it, "it");
    // Carries the event's item into a CurrentItemResult, with a new c_2 for each event.
    return new c_2(new CurrentItemResult(it.getItem()));
  }
}
