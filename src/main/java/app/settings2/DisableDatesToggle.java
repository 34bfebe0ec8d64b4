/*
 * Flips the boolean stored under "disable_date_format" in SharedPreferences. execute defers the
 * flip in a Completable and passes it to ResultStreams.fromCompletable with the DisableDatesResult
 * singleton and DisableDatesErrorMapper. Two instances are equal when they hold the same
 * preferences instance.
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
public final class DisableDatesToggle extends Realm {
  @Nullable private final SharedPreferences preferences;

  public DisableDatesToggle(@Nullable SharedPreferences preferences) {
    this.preferences = preferences;
  }

  @Override
  public Observable execute() {
    // Completable.fromAction runs the flip once per subscription, so every resubscription inverts
    // the stored value again.
    return ResultStreams.fromCompletable(Completable.fromAction(this::toggleDisableDates),
        DisableDatesResult.Instance,
            DisableDatesErrorMapper.Instance);
  }
  private void toggleDisableDates() {
    // A missing key counts as false.
    final var oldState = this.preferences
          .getBoolean("disable_date_format", false);
    // apply updates the in-memory value at once and writes to disk in the background, so a failed
    // disk write is never reported to this Completable.
    this.preferences.edit().putBoolean("disable_date_format", !oldState).apply();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DisableDatesToggle)) {
      return false;
    }
    DisableDatesToggle other = (DisableDatesToggle) o;
    return Objects.equals(preferences, other.preferences);
  }

  @Override
  public int hashCode() {
    return preferences == null ? 0 : preferences.hashCode();
  }

  @Override
  public String toString() {
    return "DisableDates(sharedPreferences=" + preferences + ")";
  }
//// Result
  public static final class DisableDatesResult extends ActionResult {
    public static final DisableDatesResult Instance = new DisableDatesResult();
    private DisableDatesResult() { }
  }
}
