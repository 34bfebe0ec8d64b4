/*
 * Singleton function that maps every ItemsReloadAction to the shared ItemActions.ClearRealm
 * action. SearchEventTransformer uses it on the reload stream.
 */
package app.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.shareitems.ItemActions;
import app.shareitems.ItemsReloadAction;

final class UnbindViewMapper extends Lambda implements Function1 {
   public static final UnbindViewMapper INSTANCE = new UnbindViewMapper();

   UnbindViewMapper() {
      super(1);
   }
   public ItemActions.ClearRealm map(ItemsReloadAction it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return ItemActions.ClearRealm.INSTANCE;
   }

   @Override
   public Object invoke(Object o) {
      // Input of another type throws ClassCastException; null fails the check in map.
      return this.map((ItemsReloadAction)o);
   }
}
