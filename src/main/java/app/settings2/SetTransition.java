package app.settings2;

import android.content.SharedPreferences;

import app.state.CompletionResult;
import app.state.FailureResult;
import app.state.Realm;
import g8.b_2;
import reactive.CompletableResults;
import v9.l_2;
import w9.j_2;
import w9.k_2;

/**
 * Command that flips the "useTransition" flag. Unlike the other toggles here, its failures surface
 * as SetTransition.Failed.
 */
public final class SetTransition extends Realm {
   private final SharedPreferences prefs;

   public SetTransition(SharedPreferences sharedPreferences) {
      this.prefs = sharedPreferences;
   }

   private static final void toggleTransition(SetTransition command) {
      SharedPreferences prefs = command.prefs;
      k_2.c(prefs);
      // The default is false, so the first toggle on a fresh store writes true.
      boolean enabled = prefs.getBoolean("useTransition", false);
      command.prefs.edit().putBoolean("useTransition", enabled ^ true).apply();
   }

   @Override
   public g8.j_2 toEffect() {
      b_2 completable = b_2.b(() -> toggleTransition(this));
      // Errors go through FailureMapper, so callers see SetTransition.Failed rather than
      // SettingsResult.ErrorResult.
      return CompletableResults.toResults(completable, SetTransition.Completed.INSTANCE, FailureMapper.INSTANCE);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetTransition)) {
         return false;
      } else if (!k_2.a(this.prefs, ((SetTransition)other).prefs)) {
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
    * Failure result carrying the Throwable from the toggle, passed straight to FailureResult.
    */
   public static final class Failed extends FailureResult {
      public Failed(Throwable error) {
         super(error);
      }
   }

   // Function reference to the Failed constructor.
   static final class FailureMapper extends j_2 implements l_2 {
      public static final FailureMapper INSTANCE = new FailureMapper();

      FailureMapper() {
         // Arity 1 and this descriptor name the Failed(Throwable) constructor that toFailure
         // calls.
         super(1, SetTransition.Failed.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
      }

      @Override
      public Object c(Object value) {
         return toFailure((Throwable)value);
      }

      public final SetTransition.Failed toFailure(Throwable p0) {
         return new SetTransition.Failed(p0);
      }
   }
}
