/*
 * Singleton function that maps an ItemClickEvent to a ResultEmission holding an ItemClickResult
 * for the clicked item. SearchEventTransformer applies it to the click stream.
 */
package app.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.usecase.ResultEmission;
import app.shareitems.ItemClickEvent;
import app.shareitems.ItemClickResult;

final class ItemClickMapper extends Lambda implements Function1 {
   public static final ItemClickMapper INSTANCE = new ItemClickMapper();

   ItemClickMapper() {
      super(1);
   }
   public ResultEmission map(ItemClickEvent it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return new ResultEmission(new ItemClickResult(it.getItem()));
   }

   @Override
   public Object invoke(Object o) {
      // Input of another type throws ClassCastException; null is rejected by the check in map.
      return this.map((ItemClickEvent)o);
   }
}
