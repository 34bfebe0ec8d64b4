/*
 * Flips the stored "auto_move_to_edge_screen" flag as a deferred command. execute wraps the static
 * toggle in a Completable, so the preference is read and rewritten only when the returned
 * Observable is subscribed, once per subscription. CompletableResults.toResults receives that
 * Completable, the Completed singleton and ErrorMapper, which wraps a Throwable in
 * SettingsResult.ErrorResult. Equality and hashing use only the preferences reference.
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

public final class AutoMoveToEdge extends Realm {
   private final SharedPreferences prefs;

   public AutoMoveToEdge(SharedPreferences sharedPreferences) {
      this.prefs = sharedPreferences;
   }

   private static final void toggleAutoMoveToEdge(AutoMoveToEdge command) {
      SharedPreferences prefs = command.prefs;
      // Throws NullPointerException if the constructor got null; inside fromAction this becomes an
      // error of the Completable instead of a throw from execute.
      Intrinsics.checkNotNull(prefs);
      // The default is true, so with the key absent the first toggle writes false and a second one
      // writes true.
      boolean enabled = prefs.getBoolean("auto_move_to_edge_screen", true);
      command.prefs.edit().putBoolean("auto_move_to_edge_screen", enabled ^ true).apply();
   }

   @Override
   public Observable execute() {
      // Two subscriptions flip the flag twice, which leaves it at its starting value.
      Completable completable = Completable.fromAction(() -> toggleAutoMoveToEdge(this));
      return CompletableResults.toResults(completable, AutoMoveToEdge.Completed.INSTANCE, ErrorMapper.INSTANCE);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AutoMoveToEdge)) {
         return false;
      } else if (!Intrinsics.areEqual(this.prefs, ((AutoMoveToEdge)other).prefs)) {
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
      return "AutoMoveToEdge(sharedPreferences=" + this.prefs + ')';
   }

   public static final class Completed extends CompletionResult {
      public static final AutoMoveToEdge.Completed INSTANCE = new AutoMoveToEdge.Completed();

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
