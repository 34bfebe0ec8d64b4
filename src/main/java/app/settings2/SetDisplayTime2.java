/*
 * Stores a fixed int under "display_hold_time_key" as a deferred command. execute wraps the write
 * in Completable.fromAction, so it runs only when the returned Observable is subscribed; because
 * the value is fixed at construction, repeated subscriptions write the same number again.
 * CompletableResults.toResults receives that Completable, the Completed singleton and ErrorMapper,
 * which wraps a Throwable in SettingsResult.ErrorResult. equals and hashCode combine the
 * preferences reference with time.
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

public final class SetDisplayTime2 extends Realm {
   private final SharedPreferences prefs;
   /**
    * Written unchanged: no range check is made, so zero or negative values are stored as given.
    */
   private final int time;

   public SetDisplayTime2(SharedPreferences sharedPreferences, int time) {
      this.prefs = sharedPreferences;
      this.time = time;
   }

   private static final void saveDisplayTime(SetDisplayTime2 command) {
      SharedPreferences prefs = command.prefs;
      // A null preferences object throws here, inside the action, so it reaches the Completable as
      // an error.
      Intrinsics.checkNotNull(prefs);
      prefs.edit().putInt("display_hold_time_key", command.time).apply();
   }

   @Override
   public Observable execute() {
      Completable completable = Completable.fromAction(() -> saveDisplayTime(this));
      return CompletableResults.toResults(completable, SetDisplayTime2.Completed.INSTANCE, ErrorMapper.INSTANCE);
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof SetDisplayTime2)) {
            return false;
         }

         // Both fields must match; the same preferences with times 3 and 4 compare unequal.
         if (!Intrinsics.areEqual(this.prefs, ((SetDisplayTime2)other).prefs) || this.time != ((SetDisplayTime2)other).time) {
            return false;
         }
      }

      return result;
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

      // For example, null preferences and time 3 give 0 * 31 + 3 = 3; int arithmetic wraps on
      // overflow.
      return hash * 31 + this.time;
   }

   @Override
   public String toString() {
      SharedPreferences prefs = this.prefs;
      int time = this.time;
      StringBuilder builder = new StringBuilder();
      // The label here is "SetDisplayTime", without the trailing 2 of the class name.
      builder.append("SetDisplayTime(sharedPreferences=");
      builder.append(prefs);
      builder.append(", time=");
      builder.append(time);
      builder.append(')');
      return builder.toString();
   }

   public static final class Completed extends CompletionResult {
      public static final SetDisplayTime2.Completed INSTANCE = new SetDisplayTime2.Completed();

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
