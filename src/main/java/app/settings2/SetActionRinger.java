/*
 * Saves one int ringer choice into SharedPreferences when subscribed and reports the outcome as a
 * result stream. execute wraps saveRingerMode in Completable.fromAction and hands it to
 * CompletableResults.toResultStream with the SetActionRingerSuccess singleton and
 * SetActionRingerErrorMapper, which turns a Throwable into a SetActionRingerFailure. The int is
 * stored as given, with no range check. Two instances are equal only when they share the store
 * reference and hold the same int.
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

public final class SetActionRinger extends Realm {

    public static final class SetActionRingerSuccess extends ActionSuccess {
        public static final SetActionRingerSuccess instance = new SetActionRingerSuccess();

        private SetActionRingerSuccess() {
        }
    }

    public static final class SetActionRingerFailure extends ActionFailure {
        public SetActionRingerFailure(java.lang.Throwable error) {
            super(error);
            // This check can run only after super(error), so the parent constructor sees a null
            // error before this line throws.
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }

    private final SharedPreferences sharedPreferences;
    private final int action;

    public SetActionRinger(SharedPreferences sharedPreferences, int action) {
        super();
        this.sharedPreferences = sharedPreferences;
        this.action = action;
    }

    private static final void saveRingerMode(SetActionRinger self) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        SharedPreferences sharedPreferences = self.sharedPreferences;
        // With a null store the deferred action throws here, and Completable.fromAction turns that
        // into an error signal.
        Intrinsics.checkNotNull(sharedPreferences);
        // Each subscription rewrites the key; apply makes the new value visible in memory at once
        // and persists it later.
        sharedPreferences.edit().putInt("ringer_mode_action", self.action).apply();
    }

    @Override // app.state.Realm
    public Observable execute() {
        SetActionRinger self = this;
        return CompletableResults.toResultStream(Completable.fromAction(() -> saveRingerMode(self)), SetActionRingerSuccess.instance, SetActionRingerErrorMapper.instance);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetActionRinger)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.sharedPreferences, ((SetActionRinger) obj).sharedPreferences)) {
            return false;
        }

        // The store is compared first, so two equal ints on different stores are still unequal.
        return this.action == ((SetActionRinger) obj).action;
    }

    public int hashCode() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        final int result = sharedPreferences == null ? 0 : sharedPreferences.hashCode();
        // Example: if the store hashes to 1, action 4 gives 1*31+4 = 35.
        return (result * 31) + this.action;
    }

    public String toString() {
        return "SetActionRinger(sharedPreferences=" + this.sharedPreferences + ", action=" + this.action + ")";
    }
}
