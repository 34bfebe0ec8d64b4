/*
 * Singleton one-argument function that turns a CurrentItemEvent into a ResultEmission wrapping a
 * CurrentItemResult of the event's item. SearchEventTransformer uses it on the current-item
 * stream.
 */
package app.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.usecase.ResultEmission;
import app.shareitems.CurrentItemEvent;
import app.shareitems.CurrentItemResult;

final class CurrentItemMapper extends Lambda implements Function1 {
   public static final CurrentItemMapper INSTANCE = new CurrentItemMapper();

   CurrentItemMapper() {
      super(1);
   }
   public ResultEmission map(CurrentItemEvent it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return new ResultEmission(new CurrentItemResult(it.getItem()));
   }

   @Override
   public Object invoke(Object o) {
      // Input of any other type throws ClassCastException; null fails the parameter check in map.
      return this.map((CurrentItemEvent)o);
   }
}
