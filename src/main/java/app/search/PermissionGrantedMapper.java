package app.search;

import app.result.Result;
import app.shareitems.ClearAction;
import app.shareitems.ReorderedResult;

/**
 * Every ClearAction becomes the same ReorderedResult, whatever the event holds.
 */
final class PermissionGrantedMapper extends w9.l_2 implements v9.l_2 {
   public static final PermissionGrantedMapper INSTANCE = new PermissionGrantedMapper();

   PermissionGrantedMapper() {
      super(1);
   }
   public Result map(ClearAction it) {
      w9.k_2.f(it, "it");
      return new Result(ReorderedResult.INSTANCE);
   }

   @Override
   public Object c(Object o) {
      return this.map((ClearAction)o);
   }
}
