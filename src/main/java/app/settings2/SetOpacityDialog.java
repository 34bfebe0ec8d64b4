/*
 * Saves an integer percentage as a float fraction under opacity_key in SharedPreferences and
 * reports the outcome through ActionResults.mapResult. SetOpacityDialogDone is the success value,
 * and SetOpacityDialogErrorMapper handles errors. The write waits until the Completable is
 * subscribed. Instances are equal when both preferences and percentage match.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.result.ActionResults;
import app.state.Realm;
import app.state.SuccessResult;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class SetOpacityDialog extends Realm {

    private final SharedPreferences preferences;
    private final int opacity;

    public SetOpacityDialog(SharedPreferences sharedPreferences, int opacity) {
        preferences = sharedPreferences;
        this.opacity = opacity;
    }

    @Override
    public Observable execute() {
        // Stored as a fraction of 1
        Completable completable = Completable.fromAction(() -> {
            // A null preferences throws here, inside the action, and so reaches subscribers as an
            // error signal.
            Intrinsics.checkNotNull(preferences);
            // The cast applies to opacity before the division, so the division is done in float:
            // 75 becomes 0.75f and 150 becomes 1.5f, with no clamping. Integer division would turn
            // 75 into 0.
            preferences.edit().putFloat("opacity_key", 0f + (float) opacity/100).apply();
        });
        return ActionResults.mapResult(completable, SetOpacityDialogDone.instance, SetOpacityDialogErrorMapper.INSTANCE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetOpacityDialog)) {
            return false;
        }
        SetOpacityDialog other = (SetOpacityDialog) o;
        if (!Intrinsics.areEqual(preferences, other.preferences)) {
            return false;
        }
        return opacity == other.opacity;
    }

    @Override
    public int hashCode() {
        // Example: a preferences hash of 4 and an opacity of 50 give 4*31+50 = 174; a null
        // preferences leaves 50.
        return (preferences == null ? 0 : preferences.hashCode()) * 31 + opacity;
    }

    @Override
    public String toString() {
        return "SetOpacityDialog(sharedPreferences=" + preferences + ", size=" + opacity + ")";
    }

    // Results/States
    public final static class SetOpacityDialogDone extends SuccessResult {

        public final static SetOpacityDialogDone instance = new SetOpacityDialogDone();

        private SetOpacityDialogDone() {}
    }
}
