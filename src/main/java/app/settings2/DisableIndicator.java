/*
 * Inverts the stored indicator flag when subscribed and reports success or failure as a settings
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
 * Toggles the indicator.
 */
public final class DisableIndicator extends Realm {
    private final SharedPreferences preferences;

    public DisableIndicator(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Observable execute() {
        // Nothing is read or written until the Completable is subscribed; each run inverts the
        // value stored at that moment, and false, which is also what an absent key reads as,
        // becomes true.
        Completable work = Completable.fromAction(() -> {
            boolean enabled = preferences.getBoolean("disable_indicator", false);
            preferences.edit().putBoolean("disable_indicator", !enabled).apply();
        });
        // Errors become SettingsResult.ErrorResult; success is reported as Done.
        return CompletableResults.toResults(work, Done.INSTANCE, error -> new SettingsResult.ErrorResult((Throwable) error));
    }

    public static final class Done extends CompletionResult {
        public static final Done INSTANCE = new Done();

        private Done() {
        }
    }
}
