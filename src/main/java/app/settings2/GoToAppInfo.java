/*
 * Toggles the go_to_app_info_key boolean in SharedPreferences, treating a missing entry as false,
 * and reports the outcome through ActionResults.mapResult. The toggle is deferred inside a
 * Completable and paired with GoToAppInfoDone for success and GoToAppInfoErrorMapper for errors.
 * Two instances are equal when they hold equal preferences.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.result.ActionResults;
import app.state.Realm;
import app.state.SuccessResult;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class GoToAppInfo extends Realm {

    private final SharedPreferences preferences;

    public GoToAppInfo(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    @Override
    public Observable execute() {
        // Flips the stored flag
        Completable completable = Completable.fromAction(() -> {
            // Because this check sits inside the action, a null preferences reaches subscribers as
            // an error rather than escaping execute.
            Intrinsics.checkNotNull(preferences);
            boolean goToAppInfo = preferences.getBoolean("go_to_app_info_key", false);
            // On a fresh store the first run saves true, and every later subscription inverts the
            // value again; apply() persists asynchronously and reports no write failure.
            preferences.edit().putBoolean("go_to_app_info_key", !goToAppInfo).apply();
        });

        return ActionResults.mapResult(completable, GoToAppInfoDone.instance, GoToAppInfoErrorMapper.INSTANCE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoToAppInfo)) {
            return false;
        }
        GoToAppInfo other = (GoToAppInfo) o;
        // Null-safe comparison that matches hashCode's use of 0 for a null preferences.
        return Intrinsics.areEqual(preferences, other.preferences);
    }

    @Override
    public int hashCode() {
        return preferences == null ? 0 : preferences.hashCode();
    }

    @Override
    public String toString() {
        return "GoToAppInfo(sharedPreferences=" + preferences + ")";
    }

    public static final class GoToAppInfoDone extends SuccessResult {

        public static final GoToAppInfoDone instance = new GoToAppInfoDone();

        private GoToAppInfoDone() {}
    }
}
