/*
 * Stores a fixed int color under "background_name_item" in SharedPreferences. execute defers the
 * write in a Completable and passes it to ResultStreams.fromCompletable with the
 * SetBackgroundNameItemResult singleton. Its SetBackgroundNameItemErrorMapper wraps failures in
 * the nested SetBackgroundNameItemError. Equality needs both the same preferences instance and the
 * same color.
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

public final class SetBackgroundNameItemAction extends Realm {
  final private int colorInt;
  @Nullable private final SharedPreferences preferences;

  public SetBackgroundNameItemAction(@Nullable SharedPreferences preferences, int color) {
    this.preferences = preferences;
    this.colorInt = color;
  }

  @Override public Observable execute() {
    // Completable.fromAction delays the write until subscription and repeats it on each one. Since
    // the same color is written every time, repeats leave the stored value unchanged.
    return ResultStreams.fromCompletable(Completable.fromAction(this::saveBackgroundNameItem),
        SetBackgroundNameItemResult.Instance,
            SetBackgroundNameItemErrorMapper.Instance);
  }

  private void saveBackgroundNameItem() {
    // apply updates memory immediately and persists in the background, so a disk failure is not
    // reported through this Completable.
    this.preferences.edit().putInt("background_name_item", colorInt).apply();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SetBackgroundNameItemAction)) {
      return false;
    }
    SetBackgroundNameItemAction other = (SetBackgroundNameItemAction) o;
    if (!Objects.equals(preferences, other.preferences)) {
      return false;
    }
    return colorInt == other.colorInt;
  }

  @Override
  public int hashCode() {
    // The preferences hash (or 0 for null) is multiplied by 31 and the color added. For example,
    // null preferences with color -1 hashes to -1. Overflow wraps silently.
    return (preferences == null ? 0 : preferences.hashCode()) * 31 + colorInt;
  }

  @Override
  public String toString() {
    return "SetBacgroundNameItem(sharedPreferences=" + preferences + ", colorInt=" + colorInt + ")";
  }

  public static final class SetBackgroundNameItemResult extends ActionResult {
    public static final SetBackgroundNameItemResult Instance = new SetBackgroundNameItemResult();

    private SetBackgroundNameItemResult() {
      super();
    }
  }

  /**
   * Error type that SetBackgroundNameItemErrorMapper builds from the Throwable of a failed write.
   */
  public static final class SetBackgroundNameItemError extends ActionError {
    public SetBackgroundNameItemError(Throwable throwable) {
      super(throwable);
    }
  }
}
