/*
 * Flips the boolean stored under change_app_icon_to_circle_key as a reactive action. execute()
 * wraps the flip in a Completable, then passes it to ResultMapping with the shared
 * ChangeAppIconCircleResult as the success value and ChangeAppIconCircleErrorMapper for errors.
 * Completable.fromAction defers the flip until subscription, so calling execute() alone writes
 * nothing. Equality and hashing depend only on the SharedPreferences instance.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.state.ActionResult;
import app.state.Realm;
import results.ResultMapping;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Observable;

public final class ChangeAppIconCircle extends Realm {

    private final SharedPreferences sharedPreferences;

    public ChangeAppIconCircle(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    // Flips the stored circle-icon flag.
    private static final void toggleCircleIcon(ChangeAppIconCircle target) {
        Intrinsics.checkNotNullParameter(target, "this$0");
        SharedPreferences sharedPreferences = target.sharedPreferences;
        // When the preferences are null, this throws inside the action. The throw surfaces as an
        // error of the Completable, not as an exception from execute().
        Intrinsics.checkNotNull(sharedPreferences);
        // A missing key reads as false, so the first run stores true and the second stores false.
        boolean isCircleIconEnabled = sharedPreferences.getBoolean("change_app_icon_to_circle_key", false);
        // apply() updates the in-memory values at once and writes to disk in the background.
        target.sharedPreferences.edit().putBoolean("change_app_icon_to_circle_key", !isCircleIconEnabled).apply();
    }

    @Override
    public Observable execute() {
        final ChangeAppIconCircle target = this;
        Completable fromAction = Completable.fromAction(() -> toggleCircleIcon(target));
        Intrinsics.checkNotNullExpressionValue(fromAction, "fromAction {\n           \u2026ue).apply()\n            }");
        return ResultMapping.mapToResult(fromAction, ChangeAppIconCircleResult.instance, ChangeAppIconCircleErrorMapper.instance);
    }

    /**
     * Two instances are equal when their SharedPreferences are equal; areEqual also treats two
     * nulls as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeAppIconCircle)) {
            return false;
        }
        ChangeAppIconCircle changeAppIconCircle = (ChangeAppIconCircle) other;
        if (!Intrinsics.areEqual(this.sharedPreferences, changeAppIconCircle.sharedPreferences)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        // Matches equals: a null preferences hashes to 0.
        return sharedPreferences == null ? 0 : sharedPreferences.hashCode();
    }

    public String toString() {
        return "ChangeAppIconCircle(sharedPreferences=" + this.sharedPreferences + ")";
    }

    /**
     * The single success value given to mapToResult; having no fields, it is the same object every
     * time.
     */
    public static final class ChangeAppIconCircleResult extends ActionResult {

        public static final ChangeAppIconCircleResult instance;

        static {
            instance = new ChangeAppIconCircleResult();
        }

        private ChangeAppIconCircleResult() {}
    }
}
