/*
 * Value-style use case holding a search string. Equality, hash code and text form all derive from
 * stringSearch alone, yet execute() does not use the string and always emits one DismissEvent.
 */
package app.chooseitem;

import app.shareitems.DismissEvent;
import app.state.ChooseItemUseCase;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SearchAppAction extends ChooseItemUseCase {
       private final String stringSearch;

       @Override
       public Observable execute() {
          Observable result = Observable.just(DismissEvent.INSTANCE);
          Intrinsics.checkNotNullExpressionValue(result, "just(BaseChooseItemUseCa…ppResult.SetAdapterEmpty)");
          return result;
       }

       @Override
       public boolean equals( Object other) {
          if (this == other) {
             return true;
          } else if (!(other instanceof SearchAppAction)) {
             return false;
          } else {
             SearchAppAction that = (SearchAppAction)other;
             if (!Intrinsics.areEqual(this.stringSearch, that.stringSearch)) {
                return false;
             } else {
                return true;
             }
          }
       }

       @Override
       public int hashCode() {
          // The constructor rejects null, so stringSearch is never null and this call cannot
          // throw. It hashes the same field equals compares, keeping the two consistent.
          return this.stringSearch.hashCode();
       }

       @Override
       @NotNull
       public String toString() {
          // For the string "cam" this returns SearchApp(stringSearch=cam).
          return "SearchApp(stringSearch=" + this.stringSearch + ")";
       }

   public SearchAppAction( String stringSearch) {
      super();
      Intrinsics.checkNotNullParameter(stringSearch, "stringSearch");
      this.stringSearch = stringSearch;
   }
}
