/*
 * Stores a fixed int under the preference key "screenShoot_time_key" each time the Observable from
 * execute is subscribed. ResultMapper.mapResult builds that Observable from the write Completable,
 * the Done singleton and ScreenShotTimeFailureMapper. Equality and hashing combine the
 * SharedPreferences and the time value.
 */
package app.settings2;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Observable;

import android.content.SharedPreferences;

import rx.ResultMapper;
import state.Realm;
import state.UiResult;

public final class SetScreenShotTime extends Realm {
   private final SharedPreferences preferences;
   private final int time;

   public SetScreenShotTime(SharedPreferences preferences, int time) {
      super();
      this.preferences = preferences;
      this.time = time;
   }

   @Override
   public Observable execute() {
      // Completable.fromAction defers the write until subscription and repeats it per
      // subscription; rewriting the same time leaves the stored value unchanged, and an exception
      // thrown inside becomes the Completable's error.
      Completable completable = Completable.fromAction(() -> {
         // apply updates the in-memory value at once and writes to disk asynchronously.
         SetScreenShotTime.this.preferences.edit().putInt("screenShoot_time_key", SetScreenShotTime.this.time).apply();
      });
      return ResultMapper.mapResult(completable, SetScreenShotTime.Done.INSTANCE, ScreenShotTimeFailureMapper.INSTANCE);
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof SetScreenShotTime) {
            SetScreenShotTime that = (SetScreenShotTime)other;
            // Intrinsics.areEqual is null-safe, so two instances with null preferences and equal
            // time compare equal.
            if(!Intrinsics.areEqual(this.preferences, that.preferences) || this.time != that.time) {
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
      if(prefs != null) {
         result = prefs.hashCode();
      } else {
         result = 0;
      }

      // Multiplying by 31 before adding mixes both fields; for example a preferences hash of 1 and
      // time 3 give 1 * 31 + 3 = 34, and overflow wraps silently.
      return result * 31 + this.time;
   }

   @Override
   public String toString() {
      return "SetScreenShotTime(sharedPreferences=" + this.preferences + ", time=" + this.time + ")";
   }

   public static final class Done extends UiResult {
      public static final SetScreenShotTime.Done INSTANCE = new SetScreenShotTime.Done();

      private Done() {
      }
   }
}
