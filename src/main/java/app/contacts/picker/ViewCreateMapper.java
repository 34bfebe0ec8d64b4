package app.contacts.picker;

import androidx.annotation.NonNull;

import app.shareitems.ItemsRefreshAction;

final class ViewCreateMapper extends w9.l_2
        implements v9.l_2 {

  public static final ViewCreateMapper INSTANCE = new ViewCreateMapper();

  ViewCreateMapper() {
    super(1);
  }

  @Override
  public Object c(Object p1) {
    // Any argument other than an ItemsRefreshAction throws ClassCastException here.
    return this.map((ItemsRefreshAction)p1);
  }

  @NonNull
  public final ContactSearchUseCases.AllContactsUseCase map(@NonNull ItemsRefreshAction it) {
    w9.k_2.f(it, "it");
    // Always the one shared AllContactsUseCase; no field of the event is used.
    return ContactSearchUseCases.AllContactsUseCase.INSTANCE;
  }
}
