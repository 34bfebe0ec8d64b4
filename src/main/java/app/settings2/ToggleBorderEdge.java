/*
 * Flips a stored boolean each time the realm runs. execute wraps toggleBorderEdge in a Completable
 * and passes it, with the shared Done and this class's ErrorMapper, to Streams.toResultStream. The
 * read and the write both go through the same preferences object. Equality and hashing depend on
 * that preferences object alone, so two instances over the same preferences compare equal.
 */
package app.settings2;

import io.reactivex.Completable;
import io.reactivex.Observable;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import mvi.Realm;
import mvi.ResultBase;
import streams.Streams;

/**
 * Realm whose action flips the stored "show_border_edge_key" flag and reports Done. Failures
 * become SetLongPress.SetLongPressFailure.
 */
public final class ToggleBorderEdge extends Realm {

    private final SharedPreferences preferences;

    public ToggleBorderEdge(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private static void toggleBorderEdge(ToggleBorderEdge action) {
        // An unset key reads as false, so the first run stores true, the second stores false, and
        // later runs keep alternating.
        boolean currentState = action.preferences.getBoolean("show_border_edge_key", false);
        // apply() updates the in-memory value at once, so a following getBoolean sees the flipped
        // value even before the disk write finishes.
        action.preferences.edit().putBoolean("show_border_edge_key", !currentState).apply();
    }

    public static final class Done extends ResultBase {
        /**
         * Shared success marker; it carries no data, so one instance serves every run.
         */
        public static final Done INSTANCE = new Done();

        private Done() { }
    }


    @Override
    public Observable execute() {
        ToggleBorderEdge self = this;
        //noinspection Convert2MethodRef
        Completable completable = Completable.fromAction(() -> ToggleBorderEdge.toggleBorderEdge(self));
        // Success emits Done.INSTANCE, which does not carry the new flag value.
        return Streams.toResultStream(completable, ToggleBorderEdge.Done.INSTANCE, ToggleBorderEdge.ErrorMapper.INSTANCE);
    }


    public boolean equals(Object other) {
        if(this != other) {

            if(!(other instanceof ToggleBorderEdge)) {
                return false;
            }

            ToggleBorderEdge  that = (ToggleBorderEdge )other;
            // Null preferences on both sides count as equal; otherwise equals on the preferences
            // object decides.
            if(!Intrinsics.areEqual(this.preferences, that.preferences)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // A null preferences hashes to 0, matching the null case in equals.
        return this.preferences == null?0:this.preferences.hashCode();
    }


    public String toString() {
        return "CreateBorderEdge(sharedPreferences=" + this.preferences + ")";
    }

    /**
     * Wraps any Throwable in a new SetLongPress.SetLongPressFailure. A non-Throwable argument throws
     * ClassCastException.
     */
    static final class ErrorMapper extends FunctionReferenceImpl implements Function1 {
        public static final ToggleBorderEdge.ErrorMapper INSTANCE = new ToggleBorderEdge.ErrorMapper();

        ErrorMapper() {
            // Function-reference metadata for the one-argument SetLongPressFailure(Throwable)
            // constructor; wrapError does the actual construction.
            super(1, SetLongPress.SetLongPressFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
        }


        @Override
        public Object invoke(Object error) {
            return this.wrapError((Throwable)error);
        }


        public final SetLongPress.SetLongPressFailure wrapError(Throwable error) {
            return new SetLongPress.SetLongPressFailure(error);
        }
    }

}
