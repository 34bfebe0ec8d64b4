/*
 * Flips the stored "reset_icon_move_when_off_key" flag as a deferred command. execute wraps the
 * static toggle in Completable.fromAction, so the read and write happen only when the returned
 * Observable is subscribed, once per subscription. CompletableResults.toResults gets that
 * Completable, the Completed singleton and ErrorMapper, which turns a Throwable into
 * SettingsResult.ErrorResult. equals and hashCode look only at the preferences reference.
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

public final class SetIconMoveWhenOff extends Realm {
   private final SharedPreferences prefs;

   public SetIconMoveWhenOff(SharedPreferences sharedPreferences) {
      this.prefs = sharedPreferences;
   }

   private static final void toggleIconMoveWhenOff(SetIconMoveWhenOff command) {
      SharedPreferences prefs = command.prefs;
      // Null preferences throw here, and fromAction turns the exception into an error of the
      // Completable.
      Intrinsics.checkNotNull(prefs);
      // The default is false, so the first toggle on a fresh store writes true.
      boolean enabled = prefs.getBoolean("reset_icon_move_when_off_key", false);
      command.prefs.edit().putBoolean("reset_icon_move_when_off_key", enabled ^ true).apply();
   }

   @Override
   public Observable execute() {
      // Two subscriptions flip the flag twice and leave it where it started.
      Completable completable = Completable.fromAction(() -> toggleIconMoveWhenOff(this));
      return CompletableResults.toResults(completable, SetIconMoveWhenOff.Completed.INSTANCE, ErrorMapper.INSTANCE);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetIconMoveWhenOff)) {
         return false;
      } else if (!Intrinsics.areEqual(this.prefs, ((SetIconMoveWhenOff)other).prefs)) {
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
      return "SetIconMoveWhenOff(sharedPreferences=" + this.prefs + ')';
   }

   public static final class Completed extends CompletionResult {
      public static final SetIconMoveWhenOff.Completed INSTANCE = new SetIconMoveWhenOff.Completed();

      private Completed() {
      }
   }

   // Function reference to the error result's constructor.
   static final class ErrorMapper extends FunctionReferenceImpl implements Function1 {
      public static final ErrorMapper INSTANCE = new ErrorMapper();

      ErrorMapper() {
         // Arity 1 and the ErrorResult constructor taking a Throwable, as metadata for Kotlin's
         // view of this reference.
         super(1, SettingsResult.ErrorResult.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
      }

      @Override
      public Object invoke(Object value) {
         return toFailure((Throwable)value);
      }

      public final SettingsResult.ErrorResult toFailure(Throwable p0) {
         return new SettingsResult.ErrorResult(p0);
      }
   }
}
