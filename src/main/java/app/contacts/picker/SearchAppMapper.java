/*
 * Singleton Function1 that turns each QueryEvent into a new SearchContactsUseCase for the event's
 * string; two events with the same text give equal use cases.
 */
package app.contacts.picker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.annotation.NonNull;

import app.shareitems.QueryEvent;

final class SearchAppMapper extends Lambda
        implements Function1 {

  public static final SearchAppMapper INSTANCE = new SearchAppMapper();

  SearchAppMapper() {
    super(1);
  }

  @Override
  public Object invoke(Object p1) {
    return this.map((QueryEvent)p1);
  }

  @NonNull
  public final ContactSearchUseCases.SearchContactsUseCase map(@NonNull QueryEvent it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // A null string from the event makes the use case constructor throw NullPointerException.
    return new ContactSearchUseCases.SearchContactsUseCase(it.getString());
  }
}
