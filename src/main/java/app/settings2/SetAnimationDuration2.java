/*
 * Saves one int into shared preferences when subscribed and reports the outcome as a settings
 * result.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.state.CompletionResult;
import app.state.Realm;
import io.reactivex.Completable;
import io.reactivex.Observable;
import reactive.CompletableResults;

/**
 * Stores the animation duration in milliseconds.
 */
public final class SetAnimationDuration2 extends Realm {
    private final SharedPreferences preferences;
    private final int value;

    public SetAnimationDuration2(SharedPreferences preferences, int value) {
        this.preferences = preferences;
        this.value = value;
    }

    @Override
    public Observable execute() {
        // The value goes in as given, with no bounds check, under the animation_time key; nothing
        // is written until subscription.
        Completable work = Completable.fromAction(() -> preferences.edit().putInt("animation_time", value).apply());
        // A thrown error becomes SettingsResult.ErrorResult, otherwise Done.
        return CompletableResults.toResults(work, Done.INSTANCE, error -> new SettingsResult.ErrorResult((Throwable) error));
    }

    public static final class Done extends CompletionResult {
        public static final Done INSTANCE = new Done();

        private Done() {
        }
    }
}
