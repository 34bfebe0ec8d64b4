/*
 * Stores a directory string under "screenshotsFolder" in SharedPreferences. execute defers the
 * write in a Completable and passes it to ResultStreams.fromCompletable with the
 * SetScreenShotFolderResult singleton. Its SetScreenShotFolderErrorMapper wraps failures in the
 * nested SetScreenShotFolderError. Two actions are equal when they hold the same preferences
 * instance and equal directory strings.
 */
package app.settings2;

import io.reactivex.Completable;
import io.reactivex.Observable;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.Objects;

import app.state.ActionError;
import app.state.ActionResult;
import app.state.Realm;
import app.util.ResultStreams;

public final class SetScreenShotFolderAction extends Realm {
  final private String directory;
  @Nullable private final SharedPreferences preferences;

  public SetScreenShotFolderAction(@Nullable SharedPreferences preferences, String directory) {
    this.preferences = preferences;
    this.directory = directory;
  }

  @Override
  public Observable execute() {
    // The write runs on each subscription, and an exception from it, such as one caused by null
    // preferences, is delivered as the Completable's error.
    return ResultStreams.fromCompletable(Completable.fromAction(this::saveScreenshotFolder), SetScreenShotFolderResult.Instance, SetScreenShotFolderErrorMapper.Instance);
  }

  private void saveScreenshotFolder() {
    // Under the SharedPreferences contract, putString with a null directory removes the key
    // instead of storing a value.
    this.preferences.edit().putString("screenshotsFolder", directory).apply();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SetScreenShotFolderAction)) {
      return false;
    }
    SetScreenShotFolderAction other = (SetScreenShotFolderAction) o;
    if (!Objects.equals(preferences, other.preferences)) {
      return false;
    }
    // Objects.equals treats two null directories as equal, matching the 0 that hashCode uses for
    // null.
    return Objects.equals(directory, other.directory);
  }

  /**
   * For example, null preferences and a null directory hash to 0*31+0 = 0.
   */
  @Override
  public int hashCode() {
    // Combines the preferences hash, or 0 when null, times 31 with the directory hash, or 0 when null.
    return (preferences == null ? 0 : preferences.hashCode()) * 31 + (directory == null ? 0 : directory.hashCode());
  }

  @Override
  public String toString() {
    return "SetScreenShotFolder(sharedPreferences=" + preferences + ", directory=" + directory + ")";
  }

  public static final class SetScreenShotFolderResult extends ActionResult {
    public static final SetScreenShotFolderResult Instance = new SetScreenShotFolderResult();

    private SetScreenShotFolderResult() { super(); }
  }

  /**
   * Error type that SetScreenShotFolderErrorMapper builds from the Throwable of a failed write.
   */
  public static final class SetScreenShotFolderError extends ActionError {
    public SetScreenShotFolderError(Throwable throwable) {
      super(throwable);
    }
  }
}
