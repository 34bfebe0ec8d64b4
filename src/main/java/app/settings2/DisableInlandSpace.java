/*
 * Flips the stored "disable_in_lanscape" flag as a deferred command. The static toggle runs inside
 * Completable.fromAction, so the read and write happen only when the Observable from execute is
 * subscribed, and again on each later subscription. CompletableResults.toResults receives the
 * Completable together with the Completed singleton and ErrorMapper, which builds a
 * SettingsResult.ErrorResult from a Throwable. equals and hashCode look only at the preferences
 * reference.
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

public final class DisableInlandSpace extends Realm {
   private final SharedPreferences prefs;

   public DisableInlandSpace(SharedPreferences sharedPreferences) {
      this.prefs = sharedPreferences;
   }

   private static final void toggleInlandSpace(DisableInlandSpace command) {
      SharedPreferences prefs = command.prefs;
      // A null preferences object fails here, and fromAction turns the exception into an error of
      // the Completable.
      Intrinsics.checkNotNull(prefs);
      // The default is false, so with no stored value the first toggle writes true.
      boolean enabled = prefs.getBoolean("disable_in_lanscape", false);
      command.prefs.edit().putBoolean("disable_in_lanscape", enabled ^ true).apply();
   }

   @Override
   public Observable execute() {
      Completable completable = Completable.fromAction(() -> toggleInlandSpace(this));
      // Completed.INSTANCE and ErrorMapper.INSTANCE are shared singletons, so no new objects are
      // built per call.
      return CompletableResults.toResults(completable, DisableInlandSpace.Completed.INSTANCE, ErrorMapper.INSTANCE);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DisableInlandSpace)) {
         return false;
      } else if (!Intrinsics.areEqual(this.prefs, ((DisableInlandSpace)other).prefs)) {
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
         // Null preferences hash to 0, which keeps hashCode consistent with the null-safe
         // comparison in equals.
         hash = 0;
      } else {
         hash = prefs.hashCode();
      }

      return hash;
   }

   @Override
   public String toString() {
      return "DisableInlandSpace(sharedPreferences=" + this.prefs + ')';
   }

   public static final class Completed extends CompletionResult {
      public static final DisableInlandSpace.Completed INSTANCE = new DisableInlandSpace.Completed();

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
         return toFailure((Throwable)value);
      }

      public final SettingsResult.ErrorResult toFailure(Throwable p0) {
         return new SettingsResult.ErrorResult(p0);
      }
   }
}
