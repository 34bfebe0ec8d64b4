/*
 * Flips the boolean stored under "open_folder_delay" in SharedPreferences. execute defers the flip
 * in a Completable and passes it to ResultStreams.fromCompletable with the OpenFolderDelayResult
 * singleton and OpenFolderDelayErrorMapper. Equality rests on the preferences instance alone.
 */
package app.settings2;

import io.reactivex.Completable;
import io.reactivex.Observable;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.Objects;

import app.state.ActionResult;
import app.state.Realm;
import app.util.ResultStreams;

//// Action
public final class OpenFolderDelayToggle extends Realm {
  @Nullable private final SharedPreferences preferences;

  public OpenFolderDelayToggle(@Nullable SharedPreferences preferences) {
    this.preferences = preferences;
  }

  @Override
  public Observable execute() {
    // Completable.fromAction runs the flip once per subscription, and any exception it throws
    // becomes the Completable's error.
    return ResultStreams.fromCompletable(Completable.fromAction(this::toggleOpenFolderDelay),
            OpenFolderDelayResult.Instance,
                    OpenFolderDelayErrorMapper.Instance);
  }

  private void toggleOpenFolderDelay() {
    // Unlike the other toggles here, the default is true. An absent key is treated as on, so the
    // first run stores false.
    final boolean isOpenFolderDelay = this.preferences.getBoolean("open_folder_delay", true);
    this.preferences.edit().putBoolean("open_folder_delay", !isOpenFolderDelay).apply();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OpenFolderDelayToggle)) {
      return false;
    }
    OpenFolderDelayToggle other = (OpenFolderDelayToggle) o;
    return Objects.equals(preferences, other.preferences);
  }

  @Override
  public int hashCode() {
    return preferences == null ? 0 : preferences.hashCode();
  }

  @Override
  public String toString() {
    return "OpenFolderDelay(sharedPreferences=" + preferences + ")";
  }

//// Result
  public static final class OpenFolderDelayResult extends ActionResult {
    public static final OpenFolderDelayResult Instance = new OpenFolderDelayResult();
    private OpenFolderDelayResult() {
    }
  }
}
