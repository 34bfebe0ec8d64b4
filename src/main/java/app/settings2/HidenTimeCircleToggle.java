/*
 * Flips the boolean stored under "hiden_time_circle" in SharedPreferences. execute defers the flip
 * in a Completable and passes it to ResultStreams.fromCompletable with the HidenTimeCircleResult
 * singleton and HidenTimeCircleErrorMapper. Equality and hashing depend only on the preferences
 * instance.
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

public final class HidenTimeCircleToggle extends Realm {
  @Nullable private final SharedPreferences preferences;

  public HidenTimeCircleToggle(@Nullable SharedPreferences preferences) {
    this.preferences = preferences;
  }

  @Override
  public Observable execute() {
    // The flip happens on each subscription rather than here. Anything it throws, such as a
    // NullPointerException from null preferences, reaches subscribers as an error.
    return ResultStreams.fromCompletable(Completable.fromAction(this::toggleHidenTimeCircle), HidenTimeCircleResult.Instance, HidenTimeCircleErrorMapper.Instance);
  }

  private void toggleHidenTimeCircle() {
    // An absent key reads as false, so the first run stores true and the second stores false
    // again.
    final var isHidenTimeCircle = this.preferences
          .getBoolean("hiden_time_circle", false);
    this.preferences.edit().putBoolean("hiden_time_circle", !isHidenTimeCircle).apply();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HidenTimeCircleToggle)) {
      return false;
    }
    HidenTimeCircleToggle other = (HidenTimeCircleToggle) o;
    return Objects.equals(preferences, other.preferences);
  }

  @Override
  public int hashCode() {
    return preferences == null ? 0 : preferences.hashCode();
  }

  @Override
  public String toString() {
    return "HidenTimeCircle(sharedPreferences=" + preferences + ")";
  }

//// Result
  public static final class HidenTimeCircleResult extends ActionResult {
    public static final HidenTimeCircleResult Instance = new HidenTimeCircleResult();

    private HidenTimeCircleResult() { super(); }
  }
}
