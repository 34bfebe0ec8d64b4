/*
 * Flips the boolean stored under disable_panel_outside as a reactive action. execute() builds a
 * Completable around the flip, then lets ResultMapping pair it with DisablePanelOutsideResult for
 * success and DisablePanelOutsideErrorMapper for errors. Completable.fromAction runs nothing until
 * subscription. Equality and hashing use only the SharedPreferences.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.state.ActionResult;
import app.state.Realm;
import results.ResultMapping;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Observable;

public final class DisablePanelOutside extends Realm {

    private final SharedPreferences sharedPreferences;

    public DisablePanelOutside(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    // Flips the stored panel-outside flag.
    private static final void togglePanelOutside(DisablePanelOutside target) {
        Intrinsics.checkNotNullParameter(target, "this$0");
        SharedPreferences sharedPreferences = target.sharedPreferences;
        // Null preferences throw inside the action, and the throw becomes an error of the
        // Completable instead of escaping execute().
        Intrinsics.checkNotNull(sharedPreferences);
        // An absent key reads as false, so the first run stores true and a second run stores false
        // again.
        boolean isPanelOutSideEnabled = sharedPreferences.getBoolean("disable_panel_outside", false);
        // apply() makes the new value visible in memory at once and saves it to disk later.
        target.sharedPreferences.edit().putBoolean("disable_panel_outside", !isPanelOutSideEnabled).apply();
    }

    @Override
    public Observable execute() {
        final DisablePanelOutside target = this;
        Completable fromAction = Completable.fromAction(() -> togglePanelOutside(target));
        Intrinsics.checkNotNullExpressionValue(fromAction, "fromAction {\n           \u2026ng).apply()\n            }");
        return ResultMapping.mapToResult(fromAction, DisablePanelOutsideResult.instance, DisablePanelOutsideErrorMapper.instance);
    }

    /**
     * Equal when the other object is a DisablePanelOutside holding equal SharedPreferences, with
     * two nulls counted as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisablePanelOutside)) {
            return false;
        }
        DisablePanelOutside disablePanelOutside = (DisablePanelOutside) other;
        if (!Intrinsics.areEqual(this.sharedPreferences, disablePanelOutside.sharedPreferences)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        // Agrees with equals; null preferences hash to 0.
        return sharedPreferences == null ? 0 : sharedPreferences.hashCode();
    }

    public String toString() {
        return "DisablePanelOutSide(sharedPreferences=" + this.sharedPreferences + ")";
    }

    /**
     * The single, field-free success value passed to mapToResult.
     */
    public static final class DisablePanelOutsideResult extends ActionResult {

        public static final DisablePanelOutsideResult instance;

        static {
            instance = new DisablePanelOutsideResult();
        }

        private DisablePanelOutsideResult() {}
    }
}
