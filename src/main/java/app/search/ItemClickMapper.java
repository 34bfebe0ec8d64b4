package app.search;

import app.result.Result;
import app.shareitems.ItemClickEvent;
import app.shareitems.ItemClickResult;

/**
 * Wraps the clicked item in an ItemClickResult; nothing else from the event is kept.
 */
final class ItemClickMapper extends w9.l_2 implements v9.l_2 {
   public static final ItemClickMapper INSTANCE = new ItemClickMapper();

   ItemClickMapper() {
      super(1);
   }
   public Result map(ItemClickEvent it) {
      w9.k_2.f(it, "it");
      return new Result(new ItemClickResult(it.getItem()));
   }

   @Override
   public Object c(Object o) {
      return this.map((ItemClickEvent)o);
   }
}
