/*
 * Stores the int given at construction under the language preference key and reports the outcome
 * as a result stream. execute wraps saveLanguage in Completable.fromAction and passes it to
 * CompletableResults.toResultStream with SetActionLanguageSuccess.instance and
 * SetActionLanguageErrorMapper, which builds a SetActionLanguageFailure. The value is written as
 * given, with no range check, on every subscription. Equality and hashing use both the store
 * reference and the int.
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

public final class SetActionLanguage extends Realm {

    public static final class SetActionLanguageSuccess extends ActionSuccess {
        public static final SetActionLanguageSuccess instance = new SetActionLanguageSuccess();

        private SetActionLanguageSuccess() {
        }
    }

    public static final class SetActionLanguageFailure extends ActionFailure {
        public SetActionLanguageFailure(java.lang.Throwable error) {
            super(error);
            // Java requires super(error) to come first, so ActionFailure receives the argument
            // before this check can reject a null.
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }

    private final SharedPreferences sharedPreferences;
    private final int action;

    public SetActionLanguage(SharedPreferences sharedPreferences, int action) {
        super();
        this.sharedPreferences = sharedPreferences;
        this.action = action;
    }

    private static final void saveLanguage(SetActionLanguage self) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        SharedPreferences sharedPreferences = self.sharedPreferences;
        // A null store throws inside the deferred action, so the problem reaches subscribers as an
        // error signal.
        Intrinsics.checkNotNull(sharedPreferences);
        // apply overwrites any earlier value and returns before the disk write completes; writing
        // the same int again leaves the stored value unchanged.
        sharedPreferences.edit().putInt("locale_helper_selected_language", self.action).apply();
    }

    @Override // app.state.Realm
    public Observable execute() {
        SetActionLanguage self = this;
        return CompletableResults.toResultStream(Completable.fromAction(() -> saveLanguage(self)), SetActionLanguageSuccess.instance, SetActionLanguageErrorMapper.instance);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetActionLanguage)) {
            return false;
        }
        SetActionLanguage other = (SetActionLanguage) obj;
        if (!Intrinsics.areEqual(this.sharedPreferences, other.sharedPreferences)) {
            return false;
        }
        return this.action == other.action;
    }

    public int hashCode() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        int result = sharedPreferences == null ? 0 : sharedPreferences.hashCode();
        // Example: a null store contributes 0, so action 2 hashes to 0*31+2 = 2; larger products
        // wrap silently in int arithmetic.
        return (result * 31) + this.action;
    }

    public String toString() {
        return "SetActionLanguage(sharedPreferences=" + this.sharedPreferences + ", action=" + this.action + ")";
    }
}
