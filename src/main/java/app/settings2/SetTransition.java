/*
 * Flips the stored "useTransition" flag as a deferred command. execute wraps the static toggle in
 * Completable.fromAction, so the preference is read and rewritten only when the returned
 * Observable is subscribed, once per subscription. Unlike the error path that yields
 * SettingsResult.ErrorResult, CompletableResults.toResults here gets FailureMapper, which wraps a
 * Throwable in this class's own Failed, a FailureResult, beside the Completed singleton. Equality
 * and hashing use only the preferences reference.
 */
package app.settings2;

import io.reactivex.Observable;

import android.content.SharedPreferences;

import app.state.CompletionResult;
import app.state.FailureResult;
import app.state.Realm;
import io.reactivex.Completable;
import reactive.CompletableResults;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SetTransition extends Realm {
   private final SharedPreferences prefs;

   public SetTransition(SharedPreferences sharedPreferences) {
      this.prefs = sharedPreferences;
   }

   private static final void toggleTransition(SetTransition command) {
      SharedPreferences prefs = command.prefs;
      // Null preferences throw here, and fromAction turns that into an error that reaches
      // FailureMapper.
      Intrinsics.checkNotNull(prefs);
      // The default is false, so on a fresh store the first toggle writes true.
      boolean enabled = prefs.getBoolean("useTransition", false);
      command.prefs.edit().putBoolean("useTransition", enabled ^ true).apply();
   }

   @Override
   public Observable execute() {
      Completable completable = Completable.fromAction(() -> toggleTransition(this));
      return CompletableResults.toResults(completable, SetTransition.Completed.INSTANCE, FailureMapper.INSTANCE);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetTransition)) {
         return false;
      } else if (!Intrinsics.areEqual(this.prefs, ((SetTransition)other).prefs)) {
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
      return "SetTransition(sharedPreferences=" + this.prefs + ')';
   }

   public static final class Completed extends CompletionResult {
      public static final SetTransition.Completed INSTANCE = new SetTransition.Completed();

      private Completed() {
      }
   }

   /**
    * Carries the Throwable from a failed toggle; each failure gets a new instance, unlike the
    * shared Completed.
    */
   public static final class Failed extends FailureResult {
      public Failed(Throwable error) {
         super(error);
      }
   }

   // Function reference to the Failed constructor.
   static final class FailureMapper extends FunctionReferenceImpl implements Function1 {
      public static final FailureMapper INSTANCE = new FailureMapper();

      FailureMapper() {
         // Arity 1 and the Failed constructor taking a Throwable, as metadata for Kotlin's view of
         // this reference.
         super(1, SetTransition.Failed.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
      }

      @Override
      public Object invoke(Object value) {
         // The argument is cast to Throwable, so any other type throws ClassCastException.
         return toFailure((Throwable)value);
      }

      public final SetTransition.Failed toFailure(Throwable p0) {
         return new SetTransition.Failed(p0);
      }
   }
}
