/*
 * Singleton function that converts a QueryEvent into a SearchQueryAction.SearchAppsTask carrying
 * the event's query string, for the search stream of SearchEventTransformer.
 */
package app.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.shareitems.QueryEvent;

final class SearchAppMapper extends Lambda implements Function1 {
   public static final SearchAppMapper INSTANCE = new SearchAppMapper();

   SearchAppMapper() {
      super(1);
   }
   public SearchQueryAction.SearchAppsTask map(QueryEvent it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // For example, a QueryEvent with the text "map" becomes SearchAppsTask("map").
      return new SearchQueryAction.SearchAppsTask(it.getString());
   }

   @Override
   public Object invoke(Object o) {
      return this.map((QueryEvent)o);
   }
}
