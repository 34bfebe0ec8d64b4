/*
 * Toggles the boolean preference "take_screenshots_with_device" each time the Observable from
 * execute is subscribed. When the key is absent, the starting value comes from
 * RealmHelper.defaultTakeScreenshots(). ResultMapper.mapResult builds the Observable from the
 * toggle Completable, the Done singleton and TakeScreenShotsFailureMapper. Equality and hashing
 * depend only on the held SharedPreferences.
 */
package app.settings2;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Observable;

import android.content.SharedPreferences;

import app.ids.RealmHelper;
import rx.ResultMapper;
import state.Realm;
import state.UiResult;

public final class TakeScreenShots extends Realm {
   private final SharedPreferences preferences;

   public TakeScreenShots(SharedPreferences preferences) {
      super();
      this.preferences = preferences;
   }

   @Override
   public Observable execute() {
      // Completable.fromAction defers the read and write until subscription and repeats them on
      // every subscription, so subscribing twice flips the flag twice; an exception thrown inside
      // becomes the Completable's error.
      Completable completable = Completable.fromAction(() -> {
         SharedPreferences prefs = TakeScreenShots.this.preferences;

         // Flip the stored flag.
         boolean enabled = prefs.getBoolean("take_screenshots_with_device", RealmHelper.defaultTakeScreenshots());
         // enabled ^ true is the negation: with an absent key and a default of true, the first run
         // stores false, and a default of false stores true; apply writes to disk asynchronously.
         TakeScreenShots.this.preferences.edit().putBoolean("take_screenshots_with_device", enabled ^ true).apply();
      });
      return ResultMapper.mapResult(completable, TakeScreenShots.Done.INSTANCE, TakeScreenShotsFailureMapper.INSTANCE);
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof TakeScreenShots) {
            TakeScreenShots that = (TakeScreenShots)other;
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
      return "TakeScreenShots(sharedPreferences=" + this.preferences + ")";
   }

   public static final class Done extends UiResult {
      public static final TakeScreenShots.Done INSTANCE = new TakeScreenShots.Done();

      private Done() {
      }
   }
}
