/*
 * Stores a fixed int under "size_volume_value" as a deferred command. execute wraps the write in
 * Completable.fromAction, so it happens only when the returned Observable is subscribed; since
 * size is fixed at construction, each later subscription writes the same number again.
 * CompletableResults.toResults receives that Completable, the Completed singleton and ErrorMapper,
 * which wraps a Throwable in SettingsResult.ErrorResult. equals and hashCode combine the
 * preferences reference with size.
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

public final class SetSizeVolume2 extends Realm {
   private final SharedPreferences prefs;
   /**
    * Stored as given: no bounds are checked, so zero or negative sizes are written unchanged.
    */
   private final int size;

   public SetSizeVolume2(SharedPreferences sharedPreferences, int size) {
      this.prefs = sharedPreferences;
      this.size = size;
   }

   private static final void saveSizeVolume(SetSizeVolume2 command) {
      SharedPreferences prefs = command.prefs;
      // Null preferences throw here, inside the action, so the failure arrives through the
      // Completable instead of from execute.
      Intrinsics.checkNotNull(prefs);
      // apply updates the in-memory value at once and writes to disk asynchronously.
      prefs.edit().putInt("size_volume_value", command.size).apply();
   }

   @Override
   public Observable execute() {
      Completable completable = Completable.fromAction(() -> saveSizeVolume(this));
      return CompletableResults.toResults(completable, SetSizeVolume2.Completed.INSTANCE, ErrorMapper.INSTANCE);
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof SetSizeVolume2)) {
            return false;
         }

         // Both the preferences reference and size must match for equality.
         if (!Intrinsics.areEqual(this.prefs, ((SetSizeVolume2)other).prefs) || this.size != ((SetSizeVolume2)other).size) {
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

      // For example, null preferences and size 40 give 0 * 31 + 40 = 40; int arithmetic wraps on
      // overflow.
      return hash * 31 + this.size;
   }

   @Override
   public String toString() {
      SharedPreferences prefs = this.prefs;
      int size = this.size;
      StringBuilder builder = new StringBuilder();
      // The label reads "SetSizeVolume", without the trailing 2 of the class name.
      builder.append("SetSizeVolume(sharedPreferences=");
      builder.append(prefs);
      builder.append(", size=");
      builder.append(size);
      builder.append(')');
      return builder.toString();
   }

   public static final class Completed extends CompletionResult {
      public static final SetSizeVolume2.Completed INSTANCE = new SetSizeVolume2.Completed();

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
