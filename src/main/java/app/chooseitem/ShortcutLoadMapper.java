/*
 * Turns each ShortcutLoadEvent into a ResultEmission of a ShortcutLoadResult carrying the event's
 * ResolveInfo.
 */
package app.chooseitem;

import app.shareitems.ShortcutLoadEvent;
import app.shareitems.ShortcutLoadResult;
import app.usecase.ResultEmission;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class ShortcutLoadMapper extends Lambda implements Function1 {
   public static final ShortcutLoadMapper INSTANCE = new ShortcutLoadMapper();
       @NotNull public final ResultEmission toShortcutLoadResult( ShortcutLoadEvent it) {
          Intrinsics.checkNotNullParameter(it, "it");
          return new ResultEmission(new ShortcutLoadResult(it.getResolveInfo()));
       }

   ShortcutLoadMapper() {
      super(1);
   }

    @Override
    public Object invoke(Object parameter) {
        return this.toShortcutLoadResult((ShortcutLoadEvent)parameter);
    }
}
