/*
 * Writes one int under the size_clock preference key each time the returned work is subscribed,
 * and exposes the outcome as a result stream. execute defers saveSizeClock through
 * Completable.fromAction and passes it to CompletableResults.toResultStream with
 * SetSizeClockSuccess.instance and SetSizeClockErrorMapper, which wraps a Throwable in
 * SetSizeClockFailure. The size is stored as given, including zero or a negative value. Equality
 * and hashing use both the store reference and the size.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.rx.CompletableResults;
import app.state.ActionFailure;
import app.state.ActionSuccess;
import app.state.Realm;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class SetSizeClock extends Realm {

    public static final class SetSizeClockSuccess extends ActionSuccess {
        public static final SetSizeClockSuccess instance = new SetSizeClockSuccess();

        private SetSizeClockSuccess() {
        }
    }

    public static final class SetSizeClockFailure extends ActionFailure {
        public SetSizeClockFailure(java.lang.Throwable error) {
            super(error);
            // Java requires super(error) first, so this null check follows the parent constructor.
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }

    private final SharedPreferences sharedPreferences;
    private final int size;

    public SetSizeClock(SharedPreferences sharedPreferences, int size) {
        super();
        this.sharedPreferences = sharedPreferences;
        this.size = size;
    }

    private static final void saveSizeClock(SetSizeClock self) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        SharedPreferences sharedPreferences = self.sharedPreferences;
        // A null store makes the action throw, and Completable.fromAction delivers that as an
        // error instead of letting it escape.
        Intrinsics.checkNotNull(sharedPreferences);
        // apply makes the value visible in memory immediately and saves it to disk in the
        // background without reporting disk errors.
        sharedPreferences.edit().putInt("size_clock", self.size).apply();
    }

    @Override // app.state.Realm
    public Observable execute() {
        SetSizeClock self = this;
        return CompletableResults.toResultStream(Completable.fromAction(() -> saveSizeClock(self)), SetSizeClockSuccess.instance, SetSizeClockErrorMapper.instance);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSizeClock)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.sharedPreferences, ((SetSizeClock) obj).sharedPreferences)) {
            return false;
        }

        return this.size == ((SetSizeClock) obj).size;
    }

    public int hashCode() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        final int result = sharedPreferences == null ? 0 : sharedPreferences.hashCode();
        // Example: a store hashing to 2 with size 14 gives 2*31+14 = 76.
        return (result * 31) + this.size;
    }

    public String toString() {
        return "SetSizeClock(sharedPreferences=" + this.sharedPreferences + ", size=" + this.size + ")";
    }
}
