/*
 * Writes the colour int under background_bar_panel when the returned stream is subscribed,
 * reporting Success or a settings error.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.state.CompletionResult;
import app.state.Realm;
import io.reactivex.Completable;
import io.reactivex.Observable;
import reactive.CompletableResults;

/**
 * Stores the bar panel background colour.
 */
public final class SetBackgroundBarPanels extends Realm {
    private final SharedPreferences preferences;
    private final int value;

    public SetBackgroundBarPanels(SharedPreferences preferences, int value) {
        this.preferences = preferences;
        this.value = value;
    }

    @Override
    public Observable execute() {
        // The int is stored unchanged, so a colour keeps all its bits; apply updates memory at
        // once and writes to disk in the background.
        Completable work = Completable.fromAction(() -> preferences.edit().putInt("background_bar_panel", value).apply());
        return CompletableResults.toResults(work, Success.INSTANCE, error -> new SettingsResult.ErrorResult((Throwable) error));
    }

    /**
     * Shared success marker with no state.
     */
    public static final class Success extends CompletionResult {
        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }
}
