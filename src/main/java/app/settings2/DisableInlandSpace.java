package app.settings2;

import android.content.SharedPreferences;

import app.state.CompletionResult;
import app.state.Realm;
import g8.b_2;
import reactive.CompletableResults;
import v9.l_2;
import w9.j_2;
import w9.k_2;

/**
 * Command that flips the stored "disable_in_lanscape" flag. Equality and hash use only prefs.
 */
public final class DisableInlandSpace extends Realm {
   private final SharedPreferences prefs;

   public DisableInlandSpace(SharedPreferences sharedPreferences) {
      this.prefs = sharedPreferences;
   }

   private static final void toggleInlandSpace(DisableInlandSpace command) {
      SharedPreferences prefs = command.prefs;
      k_2.c(prefs);
      // The default is false, so the first toggle on a fresh store writes true.
      boolean enabled = prefs.getBoolean("disable_in_lanscape", false);
      // The key here must be spelled exactly as in the read above, or the toggle never sees its
      // own write.
      command.prefs.edit().putBoolean("disable_in_lanscape", enabled ^ true).apply();
   }

   @Override
   public g8.j_2 toEffect() {
      // The write runs inside the lambda, not when toEffect is called.
      b_2 completable = b_2.b(() -> toggleInlandSpace(this));
      return CompletableResults.toResults(completable, DisableInlandSpace.Completed.INSTANCE, ErrorMapper.INSTANCE);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DisableInlandSpace)) {
         return false;
      } else if (!k_2.a(this.prefs, ((DisableInlandSpace)other).prefs)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      SharedPreferences prefs = this.prefs;
      int hash;
      // Null prefs hashes to 0, consistent with equals.
      if (prefs == null) {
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
   static final class ErrorMapper extends j_2 implements l_2 {
      public static final ErrorMapper INSTANCE = new ErrorMapper();

      ErrorMapper() {
         super(1, SettingsResult.ErrorResult.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
      }

      @Override
      public Object c(Object value) {
         return toFailure((Throwable)value);
      }

      public final SettingsResult.ErrorResult toFailure(Throwable p0) {
         return new SettingsResult.ErrorResult(p0);
      }
   }
}
