/*
 * Writes one int under the background_search preference key each time the returned work is
 * subscribed, and exposes the outcome as a result stream. execute defers saveBackgroundSearch
 * through Completable.fromAction and gives it to CompletableResults.toResultStream with
 * SetBackgroundSearchSuccess.instance and SetBackgroundSearchErrorMapper, which wraps a Throwable
 * in SetBackgroundSearchFailure. Equality, hashing and toString all use both the store reference
 * and colorInt.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.rx.CompletableResults;
import app.state.ActionFailure;
import app.state.ActionSuccess;
import app.state.Realm;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class SetBackgroundSearch extends Realm {
    public static final class SetBackgroundSearchSuccess extends ActionSuccess {
        public static final SetBackgroundSearchSuccess instance = new SetBackgroundSearchSuccess();

        private SetBackgroundSearchSuccess() {
        }
    }

    public static final class SetBackgroundSearchFailure extends ActionFailure {
        public SetBackgroundSearchFailure(java.lang.Throwable error) {
            super(error);
            // The null check must follow super(error), so ActionFailure's constructor runs before
            // a null error is rejected.
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }

    private final SharedPreferences sharedPreferences;
    /**
     * The value is not checked, so any int, including 0 or a negative, is written unchanged.
     */
    private final int colorInt;

    public SetBackgroundSearch(SharedPreferences sharedPreferences, int colorInt) {
        super();
        this.sharedPreferences = sharedPreferences;
        this.colorInt = colorInt;
    }

    private static final void saveBackgroundSearch(SetBackgroundSearch self) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        SharedPreferences sharedPreferences = self.sharedPreferences;
        // A null store makes the deferred action throw, and the error reaches subscribers rather
        // than the caller of execute.
        Intrinsics.checkNotNull(sharedPreferences);
        // Repeated subscriptions write the same int again; apply updates memory immediately and
        // saves to disk in the background.
        sharedPreferences.edit().putInt("background_search", self.colorInt).apply();
    }

    @Override // app.state.Realm
    public Observable execute() {
        SetBackgroundSearch self = this;
        return CompletableResults.toResultStream(Completable.fromAction(() -> saveBackgroundSearch(self)), SetBackgroundSearchSuccess.instance, SetBackgroundSearchErrorMapper.instance);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetBackgroundSearch)) {
            return false;
        }
        SetBackgroundSearch other = (SetBackgroundSearch) obj;
        if (!Intrinsics.areEqual(this.sharedPreferences, other.sharedPreferences)) {
            return false;
        }
        return this.colorInt == other.colorInt;
    }

    public int hashCode() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        int result = sharedPreferences == null ? 0 : sharedPreferences.hashCode();
        // Example: a null store gives 0, so colorInt -1 hashes to -1; nonzero store hashes are
        // multiplied by 31 with int wraparound.
        return (result * 31) + this.colorInt;
    }

    public String toString() {
        return "SetBacgroundSearch(sharedPreferences=" + this.sharedPreferences + ", colorInt=" + this.colorInt + ")";
    }
}
