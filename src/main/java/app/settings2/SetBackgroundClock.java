/*
 * Stores a given int under background_clock in SharedPreferences and reports the outcome through
 * ActionResults.mapResult. SetBackgroundClockDone serves as the success value, and
 * SetBackgroundClockErrorMapper wraps errors in SetBackgroundClockFailure. The write is deferred
 * until the returned Completable is subscribed. Instances compare by preferences instance and int
 * value.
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

public final class SetBackgroundClock extends Realm {

    private final SharedPreferences preferences;
    private final int clockBackground;

    public SetBackgroundClock(SharedPreferences preferences, int clockBackground) {
        this.preferences = preferences;
        this.clockBackground = clockBackground;
    }

    @Override
    public Observable execute() {

        Completable completable = Completable.fromAction(() -> {
            // Sits inside the action, so a null preferences surfaces as an error signal, not an
            // exception thrown by execute.
            Intrinsics.checkNotNull(preferences);
            // Overwrites any earlier value, and every subscription repeats the write; apply()
            // persists asynchronously and reports no failure.
            preferences.edit().putInt("background_clock", clockBackground).apply();
        });

        return ActionResults.mapResult(completable, SetBackgroundClockDone.instance, SetBackgroundClockErrorMapper.INSTANCE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetBackgroundClock)) {
            return false;
        }
        SetBackgroundClock other = (SetBackgroundClock) o;
        if (!Intrinsics.areEqual(preferences, other.preferences)) {
            return false;
        }
        // Both the preferences and the stored int must match, the same two fields that feed
        // hashCode.
        return clockBackground == other.clockBackground;
    }

    @Override
    public int hashCode() {
        // Example: a preferences hash of 10 and a value of 5 give 10*31+5 = 315. A null
        // preferences leaves just the value, and large products wrap around in int arithmetic.
        return (preferences == null ? 0 : preferences.hashCode()) * 31 + clockBackground;
    }

    @Override
    public String toString() {
        return "SetBacgroundClock(sharedPreferences=" + preferences + ", colorInt=" + clockBackground + ")";
    }

    public static final class SetBackgroundClockDone extends SuccessResult {

        public static final SetBackgroundClockDone instance = new SetBackgroundClockDone();

        private SetBackgroundClockDone() {}
    }

    /**
     * Failure result defined for this action; SetBackgroundClockErrorMapper creates it with the
     * Throwable it receives.
     */
    public static final class SetBackgroundClockFailure extends FailureResult {

        public SetBackgroundClockFailure(Throwable error) {
            super(error);
        }
    }
}
