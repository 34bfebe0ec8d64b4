/*
 * Converts a percent into a float scale and stores it when subscribed, reporting Success or a
 * settings error.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.state.CompletionResult;
import app.state.Realm;
import io.reactivex.Completable;
import io.reactivex.Observable;
import reactive.CompletableResults;

/**
 * Stores the icon size, given in percent, as a scale (100 is 1.0).
 */
public final class SetIconSize2 extends Realm {
    private final SharedPreferences preferences;
    private final int value;

    public SetIconSize2(SharedPreferences preferences, int value) {
        this.preferences = preferences;
        this.value = value;
    }

    @Override
    public Observable execute() {
        // Dividing by 100f keeps the fraction: 150 stores 1.5, 75 stores 0.75 and 0 stores 0.0,
        // where integer division would turn 75 into 0.
        Completable work = Completable.fromAction(() -> preferences.edit().putFloat("icon_scale", value / 100f).apply());
        // Errors become SettingsResult.ErrorResult.
        return CompletableResults.toResults(work, Success.INSTANCE, error -> new SettingsResult.ErrorResult((Throwable) error));
    }

    public static final class Success extends CompletionResult {
        public static final Success INSTANCE = new Success();

        private Success() {
        }
    }
}
