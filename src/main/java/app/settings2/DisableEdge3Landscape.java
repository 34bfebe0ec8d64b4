/*
 * Negates one stored boolean landscape setting each time the returned work is subscribed, and
 * exposes the outcome as a result stream. execute first builds a Completable around
 * toggleEdge3Landscape, then gives it to CompletableResults.toResultStream with the success
 * singleton and DisableEdge3LandscapeErrorMapper, which yields the shared
 * SettingsAction.ErrorResult. Instances carry only the SharedPreferences reference, and equality,
 * hashing and toString all use it.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.rx.CompletableResults;
import app.state.ActionSuccess;
import app.state.Realm;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class DisableEdge3Landscape extends Realm {
    public static final class DisableEdge3LandscapeSuccess extends ActionSuccess {
        public static final DisableEdge3LandscapeSuccess instance = new DisableEdge3LandscapeSuccess();

        private DisableEdge3LandscapeSuccess() {
        }
    }

    private final SharedPreferences sharedPreferences;

    public DisableEdge3Landscape(SharedPreferences sharedPreferences) {
        super();
        this.sharedPreferences = sharedPreferences;
    }

    // Flips the stored flag, which counts as true while unset.
    private static final void toggleEdge3Landscape(DisableEdge3Landscape self) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        SharedPreferences sharedPreferences = self.sharedPreferences;
        // If the store is null this throws within the action, turning the failure into the
        // Completable's error rather than an exception from execute.
        Intrinsics.checkNotNull(sharedPreferences);
        // An unset key reads as true, so the first run writes false; once written, each run reads
        // the stored value.
        boolean disableEdge3Landscape = sharedPreferences.getBoolean("disable_landscape_edge3_key", true);
        self.sharedPreferences.edit().putBoolean("disable_landscape_edge3_key", !disableEdge3Landscape).apply();
    }

    @Override // app.state.Realm
    public Observable execute() {
        DisableEdge3Landscape self = this;
        // Building the Completable only captures self; nothing is read or written until something
        // subscribes, and each subscription toggles again.
        Completable asCompletable = Completable.fromAction(() -> toggleEdge3Landscape(self));
        return CompletableResults.toResultStream(asCompletable, DisableEdge3LandscapeSuccess.instance, DisableEdge3LandscapeErrorMapper.instance);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisableEdge3Landscape)) {
            return false;
        }

        // areEqual accepts null on either side, so two instances with null stores are equal.
        if(!Intrinsics.areEqual(this.sharedPreferences, ((DisableEdge3Landscape) obj).sharedPreferences)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        return sharedPreferences == null ? 0 : sharedPreferences.hashCode();
    }

    public String toString() {
        return "DisableEdge3Landscape(sharedPreferences=" + this.sharedPreferences + ")";
    }
}
