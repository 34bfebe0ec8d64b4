/*
 * Stores a given int under hold_time as a reactive action. execute() wraps the write in a
 * Completable that runs only on subscription. ResultMapping receives SetLongPressSuccess for
 * success and SetLongPressErrorMapper for errors. SetLongPressFailure, defined here, is also the
 * failure type built by the toggle classes' error mappers. Instances are equal when both
 * preferences and time match.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.state.ActionFailure;
import app.state.ActionResult;
import app.state.Realm;
import results.ResultMapping;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Observable;

public final class SetLongPress extends Realm {

    private final SharedPreferences sharedPreferences;
    /**
     * Saved unchanged; no range is checked, so zero or negative values are stored too.
     */
    private final int time;

    public SetLongPress(SharedPreferences sharedPreferences, int time) {
        this.sharedPreferences = sharedPreferences;
        this.time = time;
    }

    /**
     * Overwrites the previous value rather than adjusting it, so repeating the action changes
     * nothing further.
     */
    private static final void saveHoldTime(SetLongPress target) {
        Intrinsics.checkNotNullParameter(target, "this$0");
        SharedPreferences sharedPreferences = target.sharedPreferences;
        // Null preferences throw inside the action, surfacing as an error of the Completable.
        Intrinsics.checkNotNull(sharedPreferences);
        // apply() updates memory immediately and writes to disk in the background.
        sharedPreferences.edit().putInt("hold_time", target.time).apply();
    }

    @Override
    public Observable execute() {
        final SetLongPress target = this;
        Completable fromAction = Completable.fromAction(() -> saveHoldTime(target));
        Intrinsics.checkNotNullExpressionValue(fromAction, "fromAction {\n           \u2026me).apply()\n            }");
        return ResultMapping.mapToResult(fromAction, SetLongPressSuccess.instance, SetLongPressErrorMapper.instance);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetLongPress)) {
            return false;
        }
        SetLongPress setLongPress = (SetLongPress) other;
        if (!Intrinsics.areEqual(this.sharedPreferences, setLongPress.sharedPreferences)) {
            return false;
        }
        // Both fields must match: the same preferences with times 400 and 500 are not equal.
        return this.time == setLongPress.time;
    }

    public int hashCode() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        // Computes preferencesHash * 31 + time with int wraparound. For example, a preferences
        // hash of 1 and time 500 give 531, and null preferences with time 500 give 500.
        return ((sharedPreferences == null ? 0 : sharedPreferences.hashCode()) * 31) + Integer.hashCode(this.time);
    }

    public String toString() {
        return "SetLongPress(sharedPreferences=" + this.sharedPreferences + ", time=" + this.time + ")";
    }

    /**
     * Failure result wrapping the Throwable that stopped an action. Several mappers in this
     * package build it.
     */
    public static final class SetLongPressFailure extends ActionFailure {
        public SetLongPressFailure(Throwable error) {
            super(error);
            // A null error is refused only after the superclass constructor has run.
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }

    /**
     * Field-free success value shared by every SetLongPress run.
     */
    public static final class SetLongPressSuccess extends ActionResult {

        public static final SetLongPressSuccess instance;

        static {
            instance = new SetLongPressSuccess();
        }

        private SetLongPressSuccess() {}
    }
}
