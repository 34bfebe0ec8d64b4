package app.settings2;

import android.content.SharedPreferences;

import app.state.CompletionResult;
import app.state.Realm;
import io.reactivex.Completable;
import io.reactivex.Observable;
import reactive.CompletableResults;

/**
 * Toggles the move button mode; turning it on turns edge swipe and touch and hold off.
 */
public final class ActivateMoveButton extends Realm {
    private final SharedPreferences preferences;

    public ActivateMoveButton(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Observable execute() {
        Completable work = Completable.fromAction(() -> {
            boolean enabled = preferences.getBoolean("activate_mode_move_button", false);
            preferences.edit().putBoolean("activate_mode_move_button", !enabled).apply();
            if (!enabled) {
                // Turning this mode on turns the other trigger modes off.
                preferences.edit().putBoolean("activace_edge_swipe_key", false).apply();
                preferences.edit().putBoolean("activate_touch_hold", false).apply();
            }
        });
        return CompletableResults.toResults(work, Done.INSTANCE, error -> new SettingsResult.ErrorResult((Throwable) error));
    }

    public static final class Done extends CompletionResult {
        public static final Done INSTANCE = new Done();

        private Done() {
        }
    }
}
