/*
 * Flips the boolean stored under change_button_color_key as a reactive action. execute() wraps the
 * flip in a Completable and hands it to ResultMapping, with ChangeColorButtonResult for success
 * and ChangeColorButtonErrorMapper for errors. Completable.fromAction defers the write until
 * subscription. Instances compare and hash only by their SharedPreferences.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.state.ActionResult;
import app.state.Realm;
import results.ResultMapping;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Observable;

public final class ChangeColorButton extends Realm {

    private final SharedPreferences sharedPreferences;

    public ChangeColorButton(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    // Flips the stored button-color flag.
    private static final void toggleButtonColor(ChangeColorButton target) {
        Intrinsics.checkNotNullParameter(target, "this$0");
        SharedPreferences sharedPreferences = target.sharedPreferences;
        // With null preferences this throws inside the action, so the failure reaches the
        // Completable's error path rather than the caller of execute().
        Intrinsics.checkNotNull(sharedPreferences);
        // A missing key counts as false: the first toggle stores true, and the next stores false.
        boolean isChangeButtonColorEnabled = sharedPreferences.getBoolean("change_button_color_key", false);
        // apply() changes the in-memory value immediately and persists it in the background.
        target.sharedPreferences.edit().putBoolean("change_button_color_key", !isChangeButtonColorEnabled).apply();
    }

    @Override
    public Observable execute() {
        final ChangeColorButton target = this;
        Completable fromAction = Completable.fromAction(() -> toggleButtonColor(target));
        Intrinsics.checkNotNullExpressionValue(fromAction, "fromAction {\n           \u2026ng).apply()\n            }");
        return ResultMapping.mapToResult(fromAction, ChangeColorButtonResult.instance, ChangeColorButtonErrorMapper.instance);
    }

    /**
     * Equal only when the other object is a ChangeColorButton whose SharedPreferences is equal to
     * this one, or both are null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeColorButton)) {
            return false;
        }
        ChangeColorButton changeColorButton = (ChangeColorButton) other;
        if (!Intrinsics.areEqual(this.sharedPreferences, changeColorButton.sharedPreferences)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        // Consistent with equals; null preferences give 0.
        return sharedPreferences == null ? 0 : sharedPreferences.hashCode();
    }

    public String toString() {
        return "ChangeColorButton(sharedPreferences=" + this.sharedPreferences + ")";
    }

    /**
     * The shared success value handed to mapToResult; it carries no data.
     */
    public static final class ChangeColorButtonResult extends ActionResult {

        public static final ChangeColorButtonResult instance;

        static {
            instance = new ChangeColorButtonResult();
        }

        private ChangeColorButtonResult() {}
    }
}
