/*
 * Singleton function that maps each ClearAction to a ResultEmission of ReorderedResult and
 * disregards the action's fields. SearchEventTransformer applies it to the ClearAction stream.
 */
package app.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.usecase.ResultEmission;
import app.shareitems.ClearAction;
import app.shareitems.ReorderedResult;

final class PermissionGrantedMapper extends Lambda implements Function1 {
   public static final PermissionGrantedMapper INSTANCE = new PermissionGrantedMapper();

   PermissionGrantedMapper() {
      super(1);
   }
   public ResultEmission map(ClearAction it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Every clear yields the same shared ReorderedResult instance.
      return new ResultEmission(ReorderedResult.INSTANCE);
   }

   @Override
   public Object invoke(Object o) {
      return this.map((ClearAction)o);
   }
}
