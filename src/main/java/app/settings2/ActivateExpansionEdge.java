/*
 * A settings use case: execute wraps one read, flip and write of the expansion-edge flag in
 * Completable.fromAction, whose action runs only when subscribed. Its completion is mapped to
 * Done, and any thrown error to SettingsResult.ErrorResult.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.state.CompletionResult;
import app.state.Realm;
import io.reactivex.Completable;
import io.reactivex.Observable;
import reactive.CompletableResults;

/**
 * Toggles the expansion edge; turning it on turns the trigger modes off.
 */
public final class ActivateExpansionEdge extends Realm {
    private final SharedPreferences preferences;

    public ActivateExpansionEdge(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Observable execute() {
        Completable work = Completable.fromAction(() -> {
            boolean enabled = preferences.getBoolean("activate_expansion_edge", false);
            // The new value is the negation of the stored one, which defaults to false, so the
            // first call turns the edge on.
            preferences.edit().putBoolean("activate_expansion_edge", !enabled).apply();
            // Only a change from off to on clears the other modes; turning the edge off leaves
            // them as they are.
            if (!enabled) {
                // Turning this mode on turns the other trigger modes off.
                preferences.edit().putBoolean("activate_touch_hold", false).apply();
                preferences.edit().putBoolean("activace_edge_swipe_key", false).apply();
                preferences.edit().putBoolean("activate_mode_move_button", false).apply();
            }
        });
        // The error mapper gets the error untyped and casts it to Throwable for ErrorResult.
        return CompletableResults.toResults(work, Done.INSTANCE, error -> new SettingsResult.ErrorResult((Throwable) error));
    }

    /**
     * A single shared success value; the private constructor keeps INSTANCE as the only one.
     */
    public static final class Done extends CompletionResult {
        public static final Done INSTANCE = new Done();

        private Done() {
        }
    }
}
