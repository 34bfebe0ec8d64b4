/*
 * Flips the "show_name_wifi" boolean in the given SharedPreferences each time the realm runs.
 * execute defers toggleShowNameWifi into a Completable and passes it, with the shared Done and
 * ErrorMapper, to Streams.toResultStream. The flag is read and written through one preferences
 * object. Equality and hashing depend only on that object.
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
 * Realm whose action flips the stored "show_name_wifi" flag and reports Done. Failures become
 * SetLongPress.SetLongPressFailure.
 */
public final class ToggleShowNameWifi extends Realm {

    private final SharedPreferences preferences;

    public ToggleShowNameWifi(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private static void toggleShowNameWifi(ToggleShowNameWifi action) {
        // An absent key counts as false, so the first run writes true and the following run writes
        // false.
        boolean asHidden = action.preferences.getBoolean("show_name_wifi", false);
        // apply() makes the new value visible in memory at once and persists it asynchronously.
        action.preferences.edit().putBoolean("show_name_wifi", !asHidden). apply();
    }

    public static final class Done extends ResultBase {
        /**
         * One Done instance is shared because it carries no state.
         */
        public static final Done INSTANCE = new Done();

        private Done() { } }

    @Override
    public Observable execute() {
        //noinspection Convert2MethodRef
        Completable completable = Completable.fromAction(() -> this.toggleShowNameWifi(this));
        Done done = Done.INSTANCE;
        Function1 errorMapper = (Function1)ErrorMapper.INSTANCE;
        // Completion becomes Done, and any error goes through ErrorMapper.
        return Streams.toResultStream(completable, done, errorMapper);
    }

    /**
     * Wraps any Throwable in a new SetLongPress.SetLongPressFailure.
     */
    static final class ErrorMapper extends FunctionReferenceImpl implements Function1 {
        public static final ErrorMapper INSTANCE = new ErrorMapper();

        ErrorMapper() {
            // Function-reference metadata describing the SetLongPressFailure constructor taking
            // one Throwable.
            super(1, SetLongPress.SetLongPressFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
        }


        @Override
        public Object invoke(Object error) {
            // Throws ClassCastException if the argument is not a Throwable.
            return this.wrapError((Throwable)error);
        }


        public final SetLongPress.SetLongPressFailure wrapError(Throwable error) {
            return new SetLongPress.SetLongPressFailure(error);
        }
    }


    public boolean equals(Object other) {
        if(this != other) {

            if(!(other instanceof ToggleShowNameWifi)) {
                return false;
            }

            ToggleShowNameWifi that = (ToggleShowNameWifi)other;
            // Null preferences on both sides are treated as equal; otherwise equals on the
            // preferences object decides.
            if(!Intrinsics.areEqual(this.preferences, that.preferences)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Hash is 0 for null preferences, consistent with equals.
        return this.preferences == null?0:this.preferences.hashCode();
    }

    public String toString() {
        return "ShowNameWifi(sharedPreferences=" + this.preferences + ")";
    }
}
