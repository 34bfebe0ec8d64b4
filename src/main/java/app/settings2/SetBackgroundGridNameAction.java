/*
 * Stores a fixed int color under "background_color_grid_name_key" in SharedPreferences. execute
 * defers the write in a Completable and passes it to ResultStreams.fromCompletable with the
 * SetBackgroundGridNameResult singleton. Its SetBackgroundGridNameErrorMapper wraps failures in
 * the nested SetBackgroundGridNameError. Two actions are equal when they share both the
 * preferences instance and the color.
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

public final class SetBackgroundGridNameAction extends Realm {
  final private int colorInt;
  @Nullable private final SharedPreferences preferences;

  public SetBackgroundGridNameAction(@Nullable SharedPreferences preferences, int color) {
    this.preferences = preferences;
    this.colorInt = color;
  }

  @Override
  public Observable execute() {
    // The write runs on each subscription. Repeating it stores the same value, so resubscribing
    // leaves the stored color unchanged. A null preferences makes the write throw, and that throw
    // reaches subscribers as an error.
    return ResultStreams.fromCompletable(Completable.fromAction(this::saveBackgroundGridName), SetBackgroundGridNameResult.Instance, SetBackgroundGridNameErrorMapper.Instance);
  }

  private void saveBackgroundGridName() {
    this.preferences.edit().putInt("background_color_grid_name_key", colorInt).apply();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SetBackgroundGridNameAction)) {
      return false;
    }
    SetBackgroundGridNameAction other = (SetBackgroundGridNameAction) o;
    if (!Objects.equals(preferences, other.preferences)) {
      return false;
    }
    return colorInt == other.colorInt;
  }

  @Override
  public int hashCode() {
    // The hash is the preferences hash (or 0 for null) times 31, plus the color. For example, null
    // preferences with color 5 gives 0*31+5 = 5. Overflow wraps as normal int arithmetic.
    return (preferences == null ? 0 : preferences.hashCode()) * 31 + colorInt;
  }

  @Override
  public String toString() {
    return "SetBacgroundGridName(sharedPreferences=" + preferences + ", colorInt=" + colorInt + ")";
  }

  public static final class SetBackgroundGridNameResult extends ActionResult {
    public static final SetBackgroundGridNameResult Instance = new SetBackgroundGridNameResult();

    private SetBackgroundGridNameResult() { super(); }
  }

  /**
   * Error type that SetBackgroundGridNameErrorMapper builds from the Throwable of a failed write.
   */
  public static final class SetBackgroundGridNameError extends ActionError {
    public SetBackgroundGridNameError(Throwable throwable) {
      super(throwable);
    }
  }
}
