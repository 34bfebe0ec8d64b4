/*
 * Stores a given int under background_color in SharedPreferences and reports the outcome through
 * ActionResults.mapResult. SetBackgroundColorDone is the success value, and
 * SetBackgroundColorErrorMapper turns errors into SetBackgroundColorFailure. Nothing is written
 * until the Completable built in execute is subscribed. Equality and hashing combine the
 * preferences instance with the int.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.result.ActionResults;
import app.state.FailureResult;
import app.state.Realm;
import app.state.SuccessResult;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class SetBackgroundColor extends Realm {

    private final SharedPreferences preferences;
    private final int backgroundColor;

    public SetBackgroundColor(SharedPreferences preferences, int backgroundColor) {
        this.preferences = preferences;
        this.backgroundColor = backgroundColor;
    }

    // Logic
    @Override
    public Observable execute() {

        Completable completable = Completable.fromAction(() -> {
            // Because the check runs in the action, a null preferences becomes an error for the
            // subscriber instead of an exception from execute.
            Intrinsics.checkNotNull(preferences);
            // The value is stored exactly as passed, with no range check, and each subscription
            // writes it again; apply() does not report a failed disk write.
            preferences.edit().putInt("background_color", backgroundColor).apply();
        });

        return ActionResults.mapResult(completable, SetBackgroundColorDone.instance, SetBackgroundColorErrorMapper.INSTANCE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetBackgroundColor)) {
            return false;
        }
        SetBackgroundColor other = (SetBackgroundColor) o;
        if (!Intrinsics.areEqual(preferences, other.preferences)) {
            return false;
        }
        // Reached only when the preferences already match, so the int alone decides the result.
        return backgroundColor == other.backgroundColor;
    }

    @Override
    public int hashCode() {
        // Example: a preferences hash of 7 and a color of 3 give 7*31+3 = 220. A null preferences
        // contributes 0, and overflow wraps silently.
        return (preferences == null ? 0 : preferences.hashCode()) * 31 + backgroundColor;
    }

    @Override
    public String toString() {
        return "SetBacgroundColor(sharedPreferences=" + preferences + ", colorInt=" + backgroundColor + ")";
    }

    // Results/States
    public static final class SetBackgroundColorDone extends SuccessResult {

        public static final SetBackgroundColorDone instance = new SetBackgroundColorDone();

        private SetBackgroundColorDone() {}
    }

    /**
     * Failure type for this action, built by SetBackgroundColorErrorMapper from the error it
     * receives.
     */
    public static final class SetBackgroundColorFailure extends FailureResult {

        public SetBackgroundColorFailure(Throwable error) {
            super(error);
        }
    }
}
