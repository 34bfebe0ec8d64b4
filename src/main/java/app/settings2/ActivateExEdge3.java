/*
 * Turns one request to flip a boolean preference into a result stream. execute wraps toggleExEdge3
 * in Completable.fromAction and passes it to CompletableResults.toResultStream, together with the
 * shared success singleton and ActivateExEdge3ErrorMapper, which wraps a Throwable in
 * SettingsAction.ErrorResult. Calling execute does not touch the store; the read and write run
 * only when that Completable is subscribed. Two instances built on the same SharedPreferences
 * reference are equal and hash alike.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.rx.CompletableResults;
import app.state.ActionSuccess;
import app.state.Realm;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class ActivateExEdge3 extends Realm {
    public static final class ActivateExEdge3Success extends ActionSuccess {
        /**
         * Carries no state, so one shared instance serves every run, and the private constructor
         * keeps it the only one.
         */
        public static final ActivateExEdge3Success instance = new ActivateExEdge3Success();

        private ActivateExEdge3Success() {
        }
    }

    private final SharedPreferences sharedPreferences;

    public ActivateExEdge3(SharedPreferences sharedPreferences) {
        super();
        this.sharedPreferences = sharedPreferences;
    }

    // Flips the stored flag, which counts as true while unset.
    private static final void toggleExEdge3(ActivateExEdge3 self) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        SharedPreferences sharedPreferences = self.sharedPreferences;
        // A null store throws here, inside the action, so Completable.fromAction reports it as an
        // error signal instead of it escaping from execute.
        Intrinsics.checkNotNull(sharedPreferences);
        // Example: with the key unset this reads true and stores false; the next run reads false
        // and stores true.
        boolean activateEdge3 = sharedPreferences.getBoolean("activate_ex_edge3", true);
        self.sharedPreferences.edit().putBoolean("activate_ex_edge3", !activateEdge3).apply();
    }

    @Override // app.state.Realm
    public Observable execute() {
        ActivateExEdge3 self = this;
        return CompletableResults.toResultStream(Completable.fromAction(() -> toggleExEdge3(self)), ActivateExEdge3Success.instance, ActivateExEdge3ErrorMapper.instance);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivateExEdge3)) {
            return false;
        }
        ActivateExEdge3 other = (ActivateExEdge3) obj;
        if (!Intrinsics.areEqual(this.sharedPreferences, other.sharedPreferences)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        return sharedPreferences == null ? 0 : sharedPreferences.hashCode();
    }

    public String toString() {
        return "ActivateExEdge3(sharedPreferences=" + this.sharedPreferences + ")";
    }
}
