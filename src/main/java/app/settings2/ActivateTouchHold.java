/*
 * Toggles the stored "activate_touch_hold" flag as a deferred command, and clears three other
 * stored flags when it goes from off to on. execute wraps the static toggle in a Completable, so
 * nothing is read or written until the returned Observable is subscribed, and each subscription
 * flips the flag again. CompletableResults.toResults receives that Completable, the Completed
 * singleton and ErrorMapper, which turns a Throwable into SettingsResult.ErrorResult. Equality and
 * hashing depend only on the preferences reference.
 */
package app.settings2;

import io.reactivex.Observable;

import android.content.SharedPreferences;

import app.state.CompletionResult;
import app.state.Realm;
import io.reactivex.Completable;
import reactive.CompletableResults;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ActivateTouchHold extends Realm {
   /**
    * The constructor accepts null here; a null only shows up when the action runs and checkNotNull
    * throws.
    */
   private final SharedPreferences prefs;

   public ActivateTouchHold(SharedPreferences sharedPreferences) {
      this.prefs = sharedPreferences;
   }

   private static final void toggleTouchHold(ActivateTouchHold command) {
      SharedPreferences prefs = command.prefs;
      Intrinsics.checkNotNull(prefs);
      // A missing key reads as false, so the first run writes true and then clears the three other
      // flags.
      boolean enabled = prefs.getBoolean("activate_touch_hold", false);
      // XOR with true negates, so false becomes true and true becomes false; apply updates the
      // in-memory values at once and persists them asynchronously.
      command.prefs.edit().putBoolean("activate_touch_hold", enabled ^ true).apply();
      // Turning touch-hold on switches off the other trigger modes.
      if (!enabled) {
         command.prefs.edit().putBoolean("activace_edge_swipe_key", false).apply();
         command.prefs.edit().putBoolean("activate_mode_move_button", false).apply();
         command.prefs.edit().putBoolean("activate_expansion_edge", false).apply();
      }

   }

   @Override
   public Observable execute() {
      Completable completable = Completable.fromAction(() -> toggleTouchHold(this));
      return CompletableResults.toResults(completable, ActivateTouchHold.Completed.INSTANCE, ErrorMapper.INSTANCE);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActivateTouchHold)) {
         return false;
      } else if (!Intrinsics.areEqual(this.prefs, ((ActivateTouchHold)other).prefs)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      SharedPreferences prefs = this.prefs;
      int hash;
      if (prefs == null) {
         hash = 0;
      } else {
         hash = prefs.hashCode();
      }

      return hash;
   }

   @Override
   public String toString() {
      return "ActivateTouchHold(sharedPreferences=" + this.prefs + ')';
   }

   public static final class Completed extends CompletionResult {
      public static final ActivateTouchHold.Completed INSTANCE = new ActivateTouchHold.Completed();

      private Completed() {
      }
   }

   // Function reference to the error result's constructor.
   static final class ErrorMapper extends FunctionReferenceImpl implements Function1 {
      public static final ErrorMapper INSTANCE = new ErrorMapper();

      ErrorMapper() {
         // The arguments give arity 1 and the ErrorResult constructor taking a Throwable, as
         // metadata for Kotlin's view of this reference.
         super(1, SettingsResult.ErrorResult.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
      }

      @Override
      public Object invoke(Object value) {
         // The argument is cast to Throwable, so any other type throws ClassCastException.
         return toFailure((Throwable)value);
      }

      public final SettingsResult.ErrorResult toFailure(Throwable p0) {
         return new SettingsResult.ErrorResult(p0);
      }
   }
}
