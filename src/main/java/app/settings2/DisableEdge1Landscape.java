/*
 * Toggles the boolean preference "disable_landscape_edge1_key" each time the Observable from
 * execute is subscribed. ResultMapper.mapResult builds that Observable from the toggle
 * Completable, the Done singleton and DisableEdge1FailureMapper. Equality and hashing depend only
 * on the held SharedPreferences, so two instances over the same store compare equal and hash
 * alike.
 */
package app.settings2;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Observable;

import android.content.SharedPreferences;

import rx.ResultMapper;
import state.Realm;
import state.UiResult;

public final class DisableEdge1Landscape extends Realm {
   private final SharedPreferences preferences;

   public DisableEdge1Landscape(SharedPreferences preferences) {
      super();
      this.preferences = preferences;
   }

   @Override
   public Observable execute() {
      // Completable.fromAction defers the read and write until subscription and repeats them on
      // every subscription, so subscribing twice flips the flag twice; an exception thrown inside
      // becomes the Completable's error.
      Completable completable = Completable.fromAction(() -> {
         SharedPreferences prefs = DisableEdge1Landscape.this.preferences;

         // Flip the stored flag.
         boolean enabled = prefs.getBoolean("disable_landscape_edge1_key", true);
         // An absent key reads as true, so the first run stores false and later runs alternate
         // true, false; apply updates memory at once and writes to disk asynchronously.
         DisableEdge1Landscape.this.preferences.edit().putBoolean("disable_landscape_edge1_key", enabled ^ true).apply();
      });
      return ResultMapper.mapResult(completable, DisableEdge1Landscape.Done.INSTANCE, DisableEdge1FailureMapper.INSTANCE);
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof DisableEdge1Landscape) {
            DisableEdge1Landscape that = (DisableEdge1Landscape)other;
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
      return "DisableEdge1Landscape(sharedPreferences=" + this.preferences + ")";
   }

   public static final class Done extends UiResult {
      public static final DisableEdge1Landscape.Done INSTANCE = new DisableEdge1Landscape.Done();

      private Done() {
      }
   }
}
