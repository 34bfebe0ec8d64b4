/*
 * Flips one boolean landscape preference when subscribed and reports the outcome as a result
 * stream. execute defers toggleEdge2Landscape through Completable.fromAction and passes it to
 * CompletableResults.toResultStream with the success singleton and
 * DisableEdge2LandscapeErrorMapper. That mapper produces the shared SettingsAction.ErrorResult,
 * because this action declares no failure type of its own. Each subscription reads the current
 * value and writes its negation, so an even number of runs leaves the key where it began.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.rx.CompletableResults;
import app.state.ActionSuccess;
import app.state.Realm;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class DisableEdge2Landscape extends Realm {
    public static final class DisableEdge2LandscapeSuccess extends ActionSuccess {
        public static final DisableEdge2LandscapeSuccess instance = new DisableEdge2LandscapeSuccess();

        private DisableEdge2LandscapeSuccess() {
        }
    }

    private final SharedPreferences sharedPreferences;

    public DisableEdge2Landscape(SharedPreferences sharedPreferences) {
        super();
        this.sharedPreferences = sharedPreferences;
    }

    // Flips the stored flag, which counts as true while unset.
    private static final void toggleEdge2Landscape(DisableEdge2Landscape self) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        SharedPreferences sharedPreferences = self.sharedPreferences;
        // Throws inside the deferred action when the store is null, so the failure surfaces as the
        // Completable's error.
        Intrinsics.checkNotNull(sharedPreferences);
        // The default true means an unset key becomes false on the first run and true on the
        // second.
        boolean disableEdge2Landscape = sharedPreferences.getBoolean("disable_landscape_edge2_key", true);
        // apply changes the in-memory value at once and finishes the disk write in the background
        // without reporting failure.
        self.sharedPreferences.edit().putBoolean("disable_landscape_edge2_key", !disableEdge2Landscape).apply();
    }

    @Override // app.state.Realm
    public Observable execute() {
        DisableEdge2Landscape self = this;
        return CompletableResults.toResultStream(Completable.fromAction(() -> toggleEdge2Landscape(self)), DisableEdge2LandscapeSuccess.instance, DisableEdge2LandscapeErrorMapper.instance);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisableEdge2Landscape)) {
            return false;
        }
        DisableEdge2Landscape other = (DisableEdge2Landscape) obj;
        if (!Intrinsics.areEqual(this.sharedPreferences, other.sharedPreferences)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        // A null store hashes to 0, which matches equals, since areEqual treats two null stores as
        // equal.
        return sharedPreferences == null ? 0 : sharedPreferences.hashCode();
    }

    public String toString() {
        return "DisableEdge2Landscape(sharedPreferences=" + this.sharedPreferences + ")";
    }
}
