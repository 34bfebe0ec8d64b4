/*
 * Flips the boolean stored under show_battery_bar_in_clock_key as a reactive action. execute()
 * wraps the flip in a Completable, which runs only on subscription. ResultMapping then receives
 * ShowBatteryBarResult for success and ShowBatteryBarErrorMapper for errors. Equality and hashing
 * depend only on the SharedPreferences.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.state.ActionResult;
import app.state.Realm;
import results.ResultMapping;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Observable;

public final class ShowBatteryBar extends Realm {

    private final SharedPreferences sharedPreferences;

    public ShowBatteryBar(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    // Flips the stored battery-bar flag; it is on by default.
    private static final void toggleBatteryBar(ShowBatteryBar target) {
        Intrinsics.checkNotNullParameter(target, "this$0");
        SharedPreferences sharedPreferences = target.sharedPreferences;
        // Null preferences throw inside the action, which turns into an error of the Completable.
        Intrinsics.checkNotNull(sharedPreferences);
        // The true default means the first toggle stores false and the second stores true.
        boolean isBatteryBarEnabled = sharedPreferences.getBoolean("show_battery_bar_in_clock_key", true);
        // apply() changes the value in memory at once and saves it to disk later.
        target.sharedPreferences.edit().putBoolean("show_battery_bar_in_clock_key", !isBatteryBarEnabled).apply();
    }

    @Override
    public Observable execute() {
        final ShowBatteryBar target = this;
        Completable fromAction = Completable.fromAction(() -> toggleBatteryBar(target));
        Intrinsics.checkNotNullExpressionValue(fromAction, "fromAction {\n           \u2026ue).apply()\n            }");
        return ResultMapping.mapToResult(fromAction, ShowBatteryBarResult.instance, ShowBatteryBarErrorMapper.instance);
    }

    /**
     * Equal only when the other object is a ShowBatteryBar with equal SharedPreferences, with two
     * nulls counted as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowBatteryBar)) {
            return false;
        }
        ShowBatteryBar showBatteryBar = (ShowBatteryBar) other;
        if (!Intrinsics.areEqual(this.sharedPreferences, showBatteryBar.sharedPreferences)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        // Matches equals; null preferences hash to 0.
        return sharedPreferences == null ? 0 : sharedPreferences.hashCode();
    }

    public String toString() {
        return "ShowBatteryBar(sharedPreferences=" + this.sharedPreferences + ")";
    }

    /**
     * The single, field-free success value handed to mapToResult.
     */
    public static final class ShowBatteryBarResult extends ActionResult {

        public static final ShowBatteryBarResult instance;

        static {
            instance = new ShowBatteryBarResult();
        }

        private ShowBatteryBarResult() {}
    }
}
