package app.search;

import app.shareitems.ItemsRefreshAction;

/**
 * Maps every ItemsRefreshAction to one shared AllAppsTask, ignoring the event's contents.
 */
final class ViewCreateMapper extends w9.l_2 implements v9.l_2 {
   public static final ViewCreateMapper INSTANCE = new ViewCreateMapper();

   ViewCreateMapper() {
      super(1);
   }
   public SearchQueryAction.AllAppsTask map(ItemsRefreshAction it) {
      w9.k_2.f(it, "it");
      return SearchQueryAction.AllAppsTask.instance;
   }

   @Override
   public Object c(Object o) {
      return this.map((ItemsRefreshAction)o);
   }
}
