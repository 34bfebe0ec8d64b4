package app.search;

import app.result.Result;
import app.shareitems.FinishedResult;
import app.shareitems.ItemsFetchAction;

/**
 * Every ItemsFetchAction becomes the same FinishedResult, whatever the event holds.
 */
final class NeedPermissionMapper extends w9.l_2 implements v9.l_2 {
   public static final NeedPermissionMapper INSTANCE = new NeedPermissionMapper();

   NeedPermissionMapper() {
      super(1);
   }
   public Result map(ItemsFetchAction it) {
      w9.k_2.f(it, "it");
      return new Result(FinishedResult.INSTANCE);
   }

   @Override
   public Object c(Object o) {
      return this.map((ItemsFetchAction)o);
   }
}
