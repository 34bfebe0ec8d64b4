/*
 * Toggles the changeIconShape boolean in SharedPreferences, treating a missing entry as true, and
 * reports the outcome through ActionResults.mapResult. execute only builds the work as a lazy
 * Completable. It pairs that work with the shared ChangeIconShapeDone success value and with
 * ChangeIconShapeErrorMapper for errors, then returns the resulting Observable. Equality and
 * hashing depend only on the preferences instance.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.result.ActionResults;
import app.state.Realm;
import app.state.SuccessResult;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeIconShape extends Realm {

    private final SharedPreferences preferences;

    public ChangeIconShape(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    @Override
    public Observable execute() {
        // Flips the stored flag, which defaults to on
        Completable completable = Completable.fromAction(() -> {
            // The check runs inside the action, so a null preferences becomes an error signal when
            // the Completable is subscribed, not an exception thrown by execute.
            Intrinsics.checkNotNull(preferences);
            boolean changeIconShape = preferences.getBoolean("changeIconShape", true);
            // Each subscription reads and flips again, so on a fresh store the first run saves
            // false and a second saves true. apply() writes memory at once and disk in the
            // background without reporting failure.
            preferences.edit().putBoolean("changeIconShape", !changeIconShape).apply();
        });

        return ActionResults.mapResult(completable, ChangeIconShapeDone.instance, ChangeIconShapeErrorMapper.INSTANCE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangeIconShape)) {
            return false;
        }
        ChangeIconShape other = (ChangeIconShape) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, which agrees
        // with hashCode returning 0 for null.
        return Intrinsics.areEqual(preferences, other.preferences);
    }

    @Override
    public int hashCode() {
        return preferences == null ? 0 : preferences.hashCode();
    }

    @Override
    public String toString() {
        return "ChangeIconShape(sharedPreferences=" + preferences + ")";
    }

    public static final class ChangeIconShapeDone extends SuccessResult {

        public static final ChangeIconShapeDone instance = new ChangeIconShapeDone();

        private ChangeIconShapeDone() {}
    }
}
