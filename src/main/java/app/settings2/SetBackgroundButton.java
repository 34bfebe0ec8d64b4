/*
 * Stores a given int under background_color_button_key as a reactive action. execute() wraps the
 * write in a Completable, which runs only on subscription. ResultMapping then gets
 * SetBackgroundButtonSuccess as the success value and SetBackgroundButtonErrorMapper for errors.
 * The class also defines the failure type that the mapper builds. Equality covers both the
 * SharedPreferences and the color.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.state.ActionFailure;
import app.state.ActionResult;
import app.state.Realm;
import results.ResultMapping;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Observable;

public final class SetBackgroundButton extends Realm {

    private final SharedPreferences sharedPreferences;
    /**
     * Written as given, with no range check.
     */
    private final int colorInt;

    public SetBackgroundButton(SharedPreferences sharedPreferences, int colorInt) {
        this.sharedPreferences = sharedPreferences;
        this.colorInt = colorInt;
    }

    /**
     * Overwrites any earlier value instead of toggling, so running it twice leaves the same stored
     * color.
     */
    private static final void saveBackgroundColor(SetBackgroundButton target) {
        Intrinsics.checkNotNullParameter(target, "this$0");
        SharedPreferences sharedPreferences = target.sharedPreferences;
        // Null preferences throw inside the action, which becomes an error of the Completable.
        Intrinsics.checkNotNull(sharedPreferences);
        // apply() makes the value readable from memory at once and persists it in the background.
        sharedPreferences.edit().putInt("background_color_button_key", target.colorInt).apply();
    }

    @Override
    public Observable execute() {
        final SetBackgroundButton target = this;
        Completable fromAction = Completable.fromAction(() -> saveBackgroundColor(target));
        Intrinsics.checkNotNullExpressionValue(fromAction, "fromAction {\n           \u2026nt).apply()\n            }");
        return ResultMapping.mapToResult(fromAction, SetBackgroundButtonSuccess.instance, SetBackgroundButtonErrorMapper.instance);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetBackgroundButton)) {
            return false;
        }
        SetBackgroundButton setBackgroundButton = (SetBackgroundButton) other;
        if (!Intrinsics.areEqual(this.sharedPreferences, setBackgroundButton.sharedPreferences)) {
            return false;
        }
        // Requires both equal preferences and the same color: the same preferences with colors 1
        // and 2 are not equal.
        return this.colorInt == setBackgroundButton.colorInt;
    }

    public int hashCode() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        // Combines the two fields as preferencesHash * 31 + colorInt in wrapping int arithmetic.
        // For example, null preferences with color 5 give 5, and a preferences hash of 2 with
        // color 5 gives 67.
        return ((sharedPreferences == null ? 0 : sharedPreferences.hashCode()) * 31) + Integer.hashCode(this.colorInt);
    }

    public String toString() {
        return "SetBacgroundButton(sharedPreferences=" + this.sharedPreferences + ", colorInt=" + this.colorInt + ")";
    }

    /**
     * Failure result built by SetBackgroundButtonErrorMapper around the Throwable that ended the
     * save.
     */
    public static final class SetBackgroundButtonFailure extends ActionFailure {
        public SetBackgroundButtonFailure(Throwable error) {
            super(error);
            // A null error throws here, after the superclass constructor has already run.
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }

    /**
     * Shared field-free success value given to mapToResult.
     */
    public static final class SetBackgroundButtonSuccess extends ActionResult {

        public static final SetBackgroundButtonSuccess instance;

        static {
            instance = new SetBackgroundButtonSuccess();
        }

        private SetBackgroundButtonSuccess() {}
    }
}
