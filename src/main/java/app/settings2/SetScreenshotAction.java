/*
 * Stores a fixed int under the preference key "screenshot_action" each time the Observable from
 * execute is subscribed. ResultMapper.mapResult builds that Observable from the write Completable,
 * the Done singleton and ScreenshotActionFailureMapper, which produces the nested Failure.
 * Equality and hashing combine the SharedPreferences and the action value.
 */
package app.settings2;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Observable;

import android.content.SharedPreferences;

import rx.ResultMapper;
import state.Realm;
import state.UiError;
import state.UiResult;

public final class SetScreenshotAction extends Realm {
   private final int action;
   private final SharedPreferences preferences;

   public SetScreenshotAction(SharedPreferences preferences, int action) {
      super();
      this.preferences = preferences;
      this.action = action;
   }

   @Override
   public Observable execute() {
      // Completable.fromAction defers the write until subscription and repeats it per
      // subscription; rewriting the same action leaves the stored value unchanged, and an
      // exception thrown inside becomes the Completable's error.
      Completable completable = Completable.fromAction(() -> {
         // apply updates the in-memory value at once and writes to disk asynchronously, so the
         // action is readable from these preferences right after it runs.
         SetScreenshotAction.this.preferences.edit().putInt("screenshot_action", SetScreenshotAction.this.action).apply();
      });
      return ResultMapper.mapResult(completable, SetScreenshotAction.Done.INSTANCE, ScreenshotActionFailureMapper.INSTANCE);
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof SetScreenshotAction) {
            SetScreenshotAction that = (SetScreenshotAction)other;
            // Intrinsics.areEqual is null-safe, so two instances with null preferences and the
            // same action are equal.
            if(!Intrinsics.areEqual(this.preferences, that.preferences) || this.action != that.action) {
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

      // Multiplying by 31 before adding mixes both fields; for example a preferences hash of 4 and
      // action 1 give 4 * 31 + 1 = 125, and overflow wraps silently.
      return result * 31 + this.action;
   }

   @Override
   public String toString() {
      return "SetScreenshotAction(sharedPreferences=" + this.preferences + ", action=" + this.action + ")";
   }

   public static final class Done extends UiResult {
      public static final SetScreenshotAction.Done INSTANCE = new SetScreenshotAction.Done();

      private Done() {
      }
   }

   /**
    * UiError subclass holding the Throwable given to ScreenshotActionFailureMapper, so callers can
    * tell this failure apart from others.
    */
   public static final class Failure extends UiError {
      public Failure(Throwable error) {
         super(error);
      }
   }
}
