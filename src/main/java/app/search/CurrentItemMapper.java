package app.search;

import app.result.Result;
import app.shareitems.CurrentItemEvent;
import app.shareitems.CurrentItemResult;

/**
 * Wraps the event's item in a CurrentItemResult; nothing else from the event is kept.
 */
final class CurrentItemMapper extends w9.l_2 implements v9.l_2 {
   public static final CurrentItemMapper INSTANCE = new CurrentItemMapper();

   CurrentItemMapper() {
      super(1);
   }
   public Result map(CurrentItemEvent it) {
      w9.k_2.f(it, "it");
      return new Result(new CurrentItemResult(it.getItem()));
   }

   @Override
   public Object c(Object o) {
      return this.map((CurrentItemEvent)o);
   }
}
