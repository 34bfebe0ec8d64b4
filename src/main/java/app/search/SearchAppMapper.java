package app.search;

import app.shareitems.QueryEvent;

/**
 * Builds a fresh SearchAppsTask carrying the event's query text.
 */
final class SearchAppMapper extends w9.l_2 implements v9.l_2 {
   public static final SearchAppMapper INSTANCE = new SearchAppMapper();

   SearchAppMapper() {
      super(1);
   }
   public SearchQueryAction.SearchAppsTask map(QueryEvent it) {
      w9.k_2.f(it, "it");
      return new SearchQueryAction.SearchAppsTask(it.getQuery());
   }

   @Override
   public Object c(Object o) {
      return this.map((QueryEvent)o);
   }
}
