package app.contacts.picker;

import androidx.annotation.NonNull;

import app.shareitems.QueryEvent;

final class SearchAppMapper extends w9.l_2
        implements v9.l_2 {

  public static final SearchAppMapper INSTANCE = new SearchAppMapper();

  SearchAppMapper() {
    super(1);
  }

  @Override
  public Object c(Object p1) {
    // Any argument other than a QueryEvent throws ClassCastException here.
    return this.map((QueryEvent)p1);
  }

  @NonNull
  public final ContactSearchUseCases.SearchContactsUseCase map(@NonNull QueryEvent it) {
    w9.k_2.f(it, "it");
    // A new use case for each event; equal query strings give equal use cases.
    return new ContactSearchUseCases.SearchContactsUseCase(it.getString());
  }
}
