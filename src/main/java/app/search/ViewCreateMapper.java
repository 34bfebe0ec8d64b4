/*
 * Singleton function that maps every ItemsRefreshAction to the shared
 * SearchQueryAction.AllAppsTask instance, for the refresh stream in SearchEventTransformer.
 */
package app.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.shareitems.ItemsRefreshAction;

final class ViewCreateMapper extends Lambda implements Function1 {
   public static final ViewCreateMapper INSTANCE = new ViewCreateMapper();

   ViewCreateMapper() {
      super(1);
   }
   public SearchQueryAction.AllAppsTask map(ItemsRefreshAction it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return SearchQueryAction.AllAppsTask.instance;
   }

   @Override
   public Object invoke(Object o) {
      // Input of another type throws ClassCastException.
      return this.map((ItemsRefreshAction)o);
   }
}
