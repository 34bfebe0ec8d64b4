/*
 * Toggles the boolean preference "activate_ex_edge2" each time the Observable from execute is
 * subscribed. That Observable is built by ResultMapper.mapResult from the toggle Completable, the
 * Done singleton and ActivateEdge2FailureMapper. Equality and hashing depend only on the held
 * SharedPreferences, so two instances over the same store compare equal.
 */
package app.settings2;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Observable;

import android.content.SharedPreferences;

import rx.ResultMapper;
import state.Realm;
import state.UiResult;

public final class ActivateExEdge2 extends Realm {
   private final SharedPreferences preferences;

   public ActivateExEdge2(SharedPreferences preferences) {
      super();
      this.preferences = preferences;
   }

   @Override
   public Observable execute() {
      // Completable.fromAction defers the read and write until subscription and repeats them on
      // every subscription, so each subscribe flips the flag again; an exception thrown inside
      // becomes the Completable's error.
      Completable completable = Completable.fromAction(() -> {
         SharedPreferences prefs = ActivateExEdge2.this.preferences;

         // Flip the stored flag.
         boolean enabled = prefs.getBoolean("activate_ex_edge2", true);
         // An absent key reads as true, so the first run stores false and later runs alternate
         // true, false; apply updates memory at once and writes to disk asynchronously.
         ActivateExEdge2.this.preferences.edit().putBoolean("activate_ex_edge2", enabled ^ true).apply();
      });
      return ResultMapper.mapResult(completable, ActivateExEdge2.Done.INSTANCE, ActivateEdge2FailureMapper.INSTANCE);
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ActivateExEdge2) {
            ActivateExEdge2 that = (ActivateExEdge2)other;
            // Intrinsics.areEqual falls back to equals and treats two nulls as equal.
            if(!Intrinsics.areEqual(this.preferences, that.preferences)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      SharedPreferences prefs = this.preferences;
      int result;
      // A null preferences hashes to 0, staying consistent with equals, which treats two nulls as
      // equal.
      if(prefs != null) {
         result = prefs.hashCode();
      } else {
         result = 0;
      }

      return result;
   }

   @Override
   public String toString() {
      return "ActivateExEdge2(sharedPreferences=" + this.preferences + ")";
   }

   public static final class Done extends UiResult {
      public static final ActivateExEdge2.Done INSTANCE = new ActivateExEdge2.Done();

      private Done() {
      }
   }
}
