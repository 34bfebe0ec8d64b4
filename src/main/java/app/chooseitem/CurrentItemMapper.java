/*
 * Function used by ChooseItemEventComposer to turn each CurrentItemEvent into a ResultEmission
 * carrying a CurrentItemResult for the same item.
 */
package app.chooseitem;

import app.shareitems.CurrentItemEvent;
import app.shareitems.CurrentItemResult;
import app.usecase.ResultEmission;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class CurrentItemMapper extends Lambda implements Function1 {
   public static final CurrentItemMapper INSTANCE = new CurrentItemMapper();

       @NotNull
       public final ResultEmission toCurrentItemResult( CurrentItemEvent it) {
          Intrinsics.checkNotNullParameter(it, "it");
          return new ResultEmission(new CurrentItemResult(it.getItem()));
       }

   CurrentItemMapper() {
      super(1);
   }

    @Override
    public Object invoke(Object parameter) {
        return this.toCurrentItemResult((CurrentItemEvent)parameter);
    }
}
