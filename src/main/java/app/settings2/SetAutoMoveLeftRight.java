/*
 * Flips the stored "auto_move_to_left_right_key" flag as a deferred command. execute puts the
 * static toggle inside Completable.fromAction, so the preference is read and rewritten only when
 * the returned Observable is subscribed, once per subscription. CompletableResults.toResults gets
 * that Completable, the Completed singleton and ErrorMapper, which wraps a Throwable in
 * SettingsResult.ErrorResult. equals and hashCode depend only on the preferences reference.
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

public final class SetAutoMoveLeftRight extends Realm {
   private final SharedPreferences prefs;

   public SetAutoMoveLeftRight(SharedPreferences sharedPreferences) {
      this.prefs = sharedPreferences;
   }

   private static final void toggleAutoMoveLeftRight(SetAutoMoveLeftRight command) {
      SharedPreferences prefs = command.prefs;
      // A null preferences object throws here, inside the action, so it surfaces as an error of
      // the Completable.
      Intrinsics.checkNotNull(prefs);
      // The default is true, so an absent key reads as on and the first toggle stores false.
      boolean enabled = prefs.getBoolean("auto_move_to_left_right_key", true);
      // Each call opens its own editor; apply changes the in-memory value at once and writes to
      // disk asynchronously.
      command.prefs.edit().putBoolean("auto_move_to_left_right_key", enabled ^ true).apply();
   }

   @Override
   public Observable execute() {
      Completable completable = Completable.fromAction(() -> toggleAutoMoveLeftRight(this));
      return CompletableResults.toResults(completable, SetAutoMoveLeftRight.Completed.INSTANCE, ErrorMapper.INSTANCE);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetAutoMoveLeftRight)) {
         return false;
      } else if (!Intrinsics.areEqual(this.prefs, ((SetAutoMoveLeftRight)other).prefs)) {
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
      return "SetAutoMoveLeftRight(sharedPreferences=" + this.prefs + ')';
   }

   public static final class Completed extends CompletionResult {
      public static final SetAutoMoveLeftRight.Completed INSTANCE = new SetAutoMoveLeftRight.Completed();

      private Completed() {
      }
   }

   // Function reference to the error result's constructor.
   static final class ErrorMapper extends FunctionReferenceImpl implements Function1 {
      public static final ErrorMapper INSTANCE = new ErrorMapper();

      ErrorMapper() {
         super(1, SettingsResult.ErrorResult.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
      }

      @Override
      public Object invoke(Object value) {
         // The cast means a non-Throwable argument throws ClassCastException.
         return toFailure((Throwable)value);
      }

      public final SettingsResult.ErrorResult toFailure(Throwable p0) {
         return new SettingsResult.ErrorResult(p0);
      }
   }
}
