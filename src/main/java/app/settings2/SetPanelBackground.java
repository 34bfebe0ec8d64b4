/*
 * Stores a fixed int color under the preference key "background_panel" each time the Observable
 * from execute is subscribed. ResultMapper.mapResult builds that Observable from the write
 * Completable, the Done singleton and PanelBackgroundFailureMapper, which produces the nested
 * Failure. Equality and hashing combine the SharedPreferences and the color value.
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

public final class SetPanelBackground extends Realm {
   private final int color;
   private final SharedPreferences preferences;

   public SetPanelBackground(SharedPreferences preferences, int color) {
      super();
      this.preferences = preferences;
      this.color = color;
   }

   @Override
   public Observable execute() {
      // Completable.fromAction defers the write until subscription and repeats it per
      // subscription; rewriting the same color leaves the stored value unchanged, and an exception
      // thrown inside becomes the Completable's error.
      Completable completable = Completable.fromAction(() -> {
         // apply updates the in-memory value at once and writes to disk asynchronously, so the new
         // color is readable from these preferences right after the action runs.
         SetPanelBackground.this.preferences.edit().putInt("background_panel", SetPanelBackground.this.color).apply();
      });
      return ResultMapper.mapResult(completable, SetPanelBackground.Done.INSTANCE, PanelBackgroundFailureMapper.INSTANCE);
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof SetPanelBackground) {
            SetPanelBackground that = (SetPanelBackground)other;
            // Intrinsics.areEqual is null-safe, so two instances with null preferences and the
            // same color are equal.
            if(!Intrinsics.areEqual(this.preferences, that.preferences) || this.color != that.color) {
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

      // Multiplying by 31 before adding mixes both fields; for example a preferences hash of 2 and
      // color 7 give 2 * 31 + 7 = 69, and overflow wraps silently.
      return result * 31 + this.color;
   }

   @Override
   public String toString() {
      return "SetBacgroundPanel(sharedPreferences=" + this.preferences + ", colorInt=" + this.color + ")";
   }

   public static final class Done extends UiResult {
      public static final SetPanelBackground.Done INSTANCE = new SetPanelBackground.Done();

      private Done() {
      }
   }

   /**
    * UiError subclass holding the Throwable given to PanelBackgroundFailureMapper.
    */
   public static final class Failure extends UiError {
      public Failure(Throwable error) {
         super(error);
      }
   }
}
