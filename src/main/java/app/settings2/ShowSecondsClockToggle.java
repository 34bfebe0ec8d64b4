/*
 * Flips the boolean stored under "show_seconds_clock_key" in SharedPreferences. execute defers the
 * flip in a Completable and passes it to ResultStreams.fromCompletable with the
 * ShowSecondsClockResult singleton and ShowSecondsClockErrorMapper. Equality and hashing depend
 * only on the preferences instance.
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

public final class ShowSecondsClockToggle extends Realm {
  @Nullable private final SharedPreferences preferences;

  public ShowSecondsClockToggle(@Nullable SharedPreferences preferences) {
    this.preferences = preferences;
  }

  @Override
  public Observable execute() {
    // The flip runs per subscription, so two subscriptions return the flag to its starting value.
    // Anything thrown inside, such as a NullPointerException from null preferences, becomes an
    // error signal.
    return ResultStreams.fromCompletable(Completable.fromAction(this::toggleShowSecondsClock), ShowSecondsClockResult.Instance, ShowSecondsClockErrorMapper.Instance);
  }

  private void toggleShowSecondsClock() {
    // An absent key reads as false, so the first run stores true.
    final var isShowSecondsClock = this.preferences
          .getBoolean("show_seconds_clock_key", false);
    this.preferences.edit().putBoolean("show_seconds_clock_key", !isShowSecondsClock).apply();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ShowSecondsClockToggle)) {
      return false;
    }
    ShowSecondsClockToggle other = (ShowSecondsClockToggle) o;
    return Objects.equals(preferences, other.preferences);
  }

  @Override
  public int hashCode() {
    return preferences == null ? 0 : preferences.hashCode();
  }

  @Override
  public String toString() {
    return "ShowSecondsClock(sharedPreferences=" + preferences + ")";
  }

//// Result
  public static final class ShowSecondsClockResult extends ActionResult {
    public static final ShowSecondsClockResult Instance = new ShowSecondsClockResult();
    private ShowSecondsClockResult() { }
  }
}
