/*
 * Maps each ItemsReloadAction, whatever its contents, to the single shared ItemActions.ClearRealm
 * value.
 */
package app.chooseitem;

import app.shareitems.ItemActions;
import app.shareitems.ItemsReloadAction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class UnbindViewMapper extends Lambda implements Function1 {
   public static final UnbindViewMapper INSTANCE = new UnbindViewMapper();
       @NotNull
       public final ItemActions.ClearRealm toUnbindViewResult( ItemsReloadAction it) {
          Intrinsics.checkNotNullParameter(it, "it");
          return ItemActions.ClearRealm.INSTANCE;
       }

   UnbindViewMapper() {
      super(1);
   }

    @Override
    public Object invoke(Object parameter) {
        return this.toUnbindViewResult((ItemsReloadAction)parameter);
    }
}
