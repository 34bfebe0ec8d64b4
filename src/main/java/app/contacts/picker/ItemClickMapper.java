package app.contacts.picker;

import androidx.annotation.NonNull;

import app.shareitems.ItemClickEvent;
import app.shareitems.ItemClickResult;

import h3.c_2;

final class ItemClickMapper extends w9.l_2
        implements v9.l_2 {

  public static final ItemClickMapper INSTANCE = new ItemClickMapper();

  ItemClickMapper() {
    super(1);
  }

  @Override
  public Object c(Object p1) {
    // Any argument other than an ItemClickEvent throws ClassCastException here.
    return this.map((ItemClickEvent)p1);
  }

  @NonNull
  public final c_2 map(@NonNull ItemClickEvent it) {
    w9.k_2.f(it, "it");
    // Carries the clicked item into an ItemClickResult, with a new c_2 for each click.
    return new c_2(new ItemClickResult(it.getItem()));
  }
}
