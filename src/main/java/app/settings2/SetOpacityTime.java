/*
 * Stores a given int under opacity_time_key in SharedPreferences and reports the outcome through
 * ActionResults.mapResult. SetOpacityTimeDone is the success value, and SetOpacityTimeErrorMapper
 * handles errors. Unlike SetOpacityDialog, the value is stored as an int without conversion.
 * Nothing is written until subscription. Equality covers the preferences instance and the time.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.result.ActionResults;
import app.state.Realm;
import app.state.SuccessResult;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class SetOpacityTime extends Realm {

    private final SharedPreferences preferences;
    private final int opacityTime;

    public SetOpacityTime(SharedPreferences preferences, int time) {
        this.preferences = preferences;
        opacityTime = time;
    }

    @Override
    public Observable execute() {

        Completable completable = Completable.fromAction(() -> {
            // Inside the action, so a null preferences becomes an error for the subscriber rather
            // than an exception from execute.
            Intrinsics.checkNotNull(preferences);
            // Stored unchanged with no range check and rewritten on every subscription; apply()
            // does not report disk failures.
            preferences.edit().putInt("opacity_time_key", opacityTime).apply();
        });
        return ActionResults.mapResult(
                completable, SetOpacityTimeDone.instance, SetOpacityTimeErrorMapper.INSTANCE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetOpacityTime)) {
            return false;
        }
        SetOpacityTime other = (SetOpacityTime) o;
        if (!Intrinsics.areEqual(preferences, other.preferences)) {
            return false;
        }
        return opacityTime == other.opacityTime;
    }

    @Override
    public int hashCode() {
        // Example: a preferences hash of 2 and a time of 100 give 2*31+100 = 162; overflow wraps
        // in int arithmetic.
        return (preferences == null ? 0 : preferences.hashCode()) * 31 + opacityTime;
    }

    @Override
    public String toString() {
        return "SetOpacityTime(sharedPreferences=" + preferences + ", time=" + opacityTime + ")";
    }

    public final static class SetOpacityTimeDone extends SuccessResult {

        public final static SetOpacityTimeDone instance = new SetOpacityTimeDone();

        private SetOpacityTimeDone() {}
    }
}
