/*
 * Flips the edge-swipe flag stored in SharedPreferences, and switches three other mode flags off
 * when that flag turns on. execute wraps the work in a deferred Completable and passes it to
 * ResultStreams.fromCompletable, together with the ActivateEdgeSwipeResult singleton and the
 * shared error mapper. Equality and hashing depend only on the preferences instance.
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
public final class ActivateEdgeSwipeToggle extends Realm {
  @Nullable private final SharedPreferences preferences;

  public ActivateEdgeSwipeToggle(@Nullable SharedPreferences preferences) {
    this.preferences = preferences;
  }

  @Override
  public Observable execute() {
    // Completable.fromAction runs the toggle only on subscription, so each subscription flips the
    // flag again. Anything the toggle throws, including a NullPointerException from null
    // preferences, is delivered as an error signal instead of being thrown here.
    return ResultStreams.fromCompletable(Completable.fromAction(this::toggleActivateEdgeSwipe),
        ActivateEdgeSwipeResult.Instance,
            ActivateEdgeSwipeErrorMapper.Instance);
  }
  private void toggleActivateEdgeSwipe() {
    // A missing key reads as false, so the first run turns the flag on.
    final var isActivateEdgeSwipe = this.preferences.getBoolean("activace_edge_swipe_key", false);
    this.preferences.edit().putBoolean("activace_edge_swipe_key", !isActivateEdgeSwipe).apply();
    // This branch runs only when the flag was off and has just been set on. For example, a stored
    // false writes true and clears the three keys. A stored true writes false and leaves them as
    // they were.
    if (!isActivateEdgeSwipe) {
      this.preferences.edit().putBoolean("activate_touch_hold", false).apply();
      this.preferences.edit().putBoolean("activate_mode_move_button", false).apply();
      this.preferences.edit().putBoolean("activate_expansion_edge", false).apply();
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ActivateEdgeSwipeToggle)) {
      return false;
    }
    ActivateEdgeSwipeToggle other = (ActivateEdgeSwipeToggle) o;
    return Objects.equals(preferences, other.preferences);
  }

  @Override
  public int hashCode() {
    return preferences == null ? 0 : preferences.hashCode();
  }

  @Override
  public String toString() {
    return "ActivateEdgeSwipe(sharedPreferences=" + preferences + ")";
  }
//// Result
  public static final class ActivateEdgeSwipeResult extends ActionResult {
    public static final ActivateEdgeSwipeResult Instance = new ActivateEdgeSwipeResult();
    private ActivateEdgeSwipeResult() { }
  }
}
