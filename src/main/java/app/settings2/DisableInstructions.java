/*
 * Negates a stored boolean when subscribed and maps the outcome to Success or a settings error.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.state.CompletionResult;
import app.state.Realm;
import io.reactivex.Completable;
import io.reactivex.Observable;
import reactive.CompletableResults;

/**
 * Toggles the instructions.
 */
public final class DisableInstructions extends Realm {
    private final SharedPreferences preferences;

    public DisableInstructions(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Observable execute() {
        Completable work = Completable.fromAction(() -> {
            // An absent key counts as false, so the first toggle saves true; apply updates the
            // in-memory preferences at once and persists them in the background.
            boolean enabled = preferences.getBoolean("disable_instruction", false);
            preferences.edit().putBoolean("disable_instruction", !enabled).apply();
        });
        return CompletableResults.toResults(work, Success.INSTANCE, error -> new SettingsResult.ErrorResult((Throwable) error));
    }

    /**
     * One shared success marker; no other instance can be made.
     */
    public static final class Success extends CompletionResult {
        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }
}
