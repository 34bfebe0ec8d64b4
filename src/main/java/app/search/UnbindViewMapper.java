package app.search;

import app.shareitems.ItemActions;
import app.shareitems.ItemsReloadAction;

/**
 * Maps every ItemsReloadAction to the shared ClearRealm instance.
 */
final class UnbindViewMapper extends w9.l_2 implements v9.l_2 {
   public static final UnbindViewMapper INSTANCE = new UnbindViewMapper();

   UnbindViewMapper() {
      super(1);
   }
   public ItemActions.ClearRealm map(ItemsReloadAction it) {
      w9.k_2.f(it, "it");
      return ItemActions.ClearRealm.INSTANCE;
   }

   @Override
   public Object c(Object o) {
      return this.map((ItemsReloadAction)o);
   }
}
