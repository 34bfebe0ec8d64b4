/*
 * Flips the boolean stored under "disable_clock" in SharedPreferences. execute defers the flip in
 * a Completable and passes it to ResultStreams.fromCompletable with the DisableClockResult
 * singleton and DisableClockErrorMapper. Equality rests only on the preferences instance.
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
public final class DisableClockToggle extends Realm {
  @Nullable private final SharedPreferences preferences;

  public DisableClockToggle(@Nullable SharedPreferences preferences) {
    this.preferences = preferences;
  }

  @Override
  public Observable execute() {
    // The flip runs on each subscription, not when execute is called. Subscribing twice toggles
    // twice and restores the starting value. Anything thrown inside, such as a
    // NullPointerException from null preferences, becomes the Completable's error.
    return ResultStreams.fromCompletable(Completable.fromAction(this::toggleDisableClock), DisableClockResult.Instance, DisableClockErrorMapper.Instance);
  }

  private void toggleDisableClock() {
    // An absent key reads as false, so the first run stores true.
    final var isDisableClock = this.preferences
          .getBoolean("disable_clock", false);
    this.preferences.edit().putBoolean("disable_clock", !isDisableClock).apply();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DisableClockToggle)) {
      return false;
    }
    DisableClockToggle other = (DisableClockToggle) o;
    return Objects.equals(preferences, other.preferences);
  }

  @Override
  public int hashCode() {
    return preferences == null ? 0 : preferences.hashCode();
  }

  @Override
  public String toString() {
    return "DisableClock(sharedPreferences=" + preferences + ")";
  }

//// Result
  public static final class DisableClockResult extends ActionResult {
    public static final DisableClockResult Instance = new DisableClockResult();
    private DisableClockResult() { }
  }
}
