/*
 * Flips one shared-preferences boolean when subscribed and turns the outcome into a settings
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
 * Toggles hiding the edges while an app is in fullscreen.
 */
public final class DisableFullscreen extends Realm {
    private final SharedPreferences preferences;

    public DisableFullscreen(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Observable execute() {
        // fromAction runs the read and the write only on subscription; a missing key reads as
        // false, so the first run stores true and the next stores false.
        Completable work = Completable.fromAction(() -> {
            boolean enabled = preferences.getBoolean("disable_in_fullscreen", false);
            preferences.edit().putBoolean("disable_in_fullscreen", !enabled).apply();
        });
        // A thrown error is wrapped in SettingsResult.ErrorResult.
        return CompletableResults.toResults(work, Done.INSTANCE, error -> new SettingsResult.ErrorResult((Throwable) error));
    }

    public static final class Done extends CompletionResult {
        public static final Done INSTANCE = new Done();

        private Done() {
        }
    }
}
