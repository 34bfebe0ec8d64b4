/*
 * Singleton function that answers every ItemsFetchAction with a ResultEmission of FinishedResult
 * and ignores the action's contents. SearchEventTransformer uses it on the fetch stream.
 */
package app.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.usecase.ResultEmission;
import app.shareitems.FinishedResult;
import app.shareitems.ItemsFetchAction;

final class NeedPermissionMapper extends Lambda implements Function1 {
   public static final NeedPermissionMapper INSTANCE = new NeedPermissionMapper();

   NeedPermissionMapper() {
      super(1);
   }
   public ResultEmission map(ItemsFetchAction it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // The same shared FinishedResult instance is wrapped for each fetch.
      return new ResultEmission(FinishedResult.INSTANCE);
   }

   @Override
   public Object invoke(Object o) {
      return this.map((ItemsFetchAction)o);
   }
}
