/*
 * Toggles the haptic_on_icon boolean in SharedPreferences, treating a missing entry as false, and
 * reports the outcome through ActionResults.mapResult. execute wraps the toggle in a lazy
 * Completable and passes HapticOnIconDone as the success value and HapticOnIconErrorMapper for
 * errors. Equality and hashing use only the preferences instance.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.result.ActionResults;
import app.state.Realm;
import app.state.SuccessResult;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class HapticOnIcon extends Realm {

    private final SharedPreferences preferences;

    public HapticOnIcon(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    @Override
    public Observable execute() {
        // Flips the stored flag
        Completable completable = Completable.fromAction(() -> {
            // Inside the action, a null preferences throws here and is delivered as an error
            // signal to the subscriber.
            Intrinsics.checkNotNull(preferences);
            boolean hapticOnIcon = preferences.getBoolean("haptic_on_icon", false);
            // A fresh store becomes true on the first run and false on the next, since each
            // subscription repeats the flip; apply() does not report disk failures.
            preferences.edit().putBoolean("haptic_on_icon", !hapticOnIcon).apply();
        });

        return ActionResults.mapResult(completable, HapticOnIconDone.instance, HapticOnIconErrorMapper.INSTANCE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HapticOnIcon)) {
            return false;
        }
        HapticOnIcon other = (HapticOnIcon) o;
        // Two nulls compare equal here, consistent with hashCode yielding 0 for null.
        return Intrinsics.areEqual(preferences, other.preferences);
    }

    @Override
    public int hashCode() {
        return preferences == null ? 0 : preferences.hashCode();
    }

    @Override
    public String toString() {
        return "HapticOnIcon(sharedPreferences=" + preferences + ")";
    }

    public final static class HapticOnIconDone extends SuccessResult {

        public final static HapticOnIconDone instance = new HapticOnIconDone();

        private HapticOnIconDone() {}
    }
}
