/*
 * Toggles the show_battery_temperature_in_clock_key boolean in SharedPreferences, treating a
 * missing entry as false, and reports the outcome through ActionResults.mapResult.
 * ShowBatteryTempDone is the success value, and ShowBatteryTempErrorMapper handles errors. The
 * flip is deferred in a Completable until subscription. Equality and hashing depend only on the
 * preferences instance.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.result.ActionResults;
import app.state.Realm;
import app.state.SuccessResult;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class ShowBatteryTemp extends Realm {

    private final SharedPreferences preferences;

    public ShowBatteryTemp(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    @Override
    public Observable execute() {
        // Flips the stored flag
        Completable completable = Completable.fromAction(() -> {
            // Running this inside the action turns a null preferences into an error signal instead
            // of an exception from execute.
            Intrinsics.checkNotNull(preferences);
            boolean showBatteryTemp = preferences.getBoolean("show_battery_temperature_in_clock_key", false);
            // A fresh store gets true on the first run, and each further subscription flips the
            // value again; apply() gives no report of a failed disk write.
            preferences.edit().putBoolean("show_battery_temperature_in_clock_key", !showBatteryTemp).apply();
        });

        return ActionResults.mapResult(completable, ShowBatteryTempDone.instance, ShowBatteryTempErrorMapper.INSTANCE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowBatteryTemp)) {
            return false;
        }
        ShowBatteryTemp other = (ShowBatteryTemp) o;
        // Null-safe comparison matching hashCode's 0 for a null preferences.
        return Intrinsics.areEqual(preferences, other.preferences);
    }

    @Override
    public int hashCode() {
        return preferences == null ? 0 : preferences.hashCode();
    }

    @Override
    public String toString() {
        return "ShowBatteryTem(sharedPreferences=" + preferences + ")";
    }

    public final static class ShowBatteryTempDone extends SuccessResult {

        public final static ShowBatteryTempDone instance = new ShowBatteryTempDone();

        private ShowBatteryTempDone() {
        }
    }
}
