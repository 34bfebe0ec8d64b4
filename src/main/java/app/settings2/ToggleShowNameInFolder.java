/*
 * Inverts the stored "show_name_in_folder" boolean whenever the realm runs. execute wraps
 * toggleShowNameInFolder in a Completable and passes it, with the shared Done and ErrorMapper, to
 * Streams.toResultStream. The read and the write use the same preferences object. Instances are
 * equal when their preferences objects are equal, and the hash comes from that object alone.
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
 * Realm whose action flips the stored "show_name_in_folder" flag and reports Done. Failures are
 * wrapped as SetLongPress.SetLongPressFailure.
 */
public final class ToggleShowNameInFolder extends Realm {

    private final SharedPreferences preferences;

    public ToggleShowNameInFolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private static void toggleShowNameInFolder(ToggleShowNameInFolder action) {
        // An unset key reads as false, so the first run stores true and the next run restores
        // false.
        boolean asHidden = action.preferences.getBoolean("show_name_in_folder", false);
        // apply() updates the in-memory value immediately and writes to disk in the background, so
        // a disk failure is not reported here.
        action.preferences.edit().putBoolean("show_name_in_folder", !asHidden). apply();
    }

    public static final class Done extends ResultBase {
        /**
         * Single shared success marker; it holds no data.
         */
        public static final Done INSTANCE = new Done();

        private Done() { } }

    @Override
    public Observable execute() {
        //noinspection Convert2MethodRef
        Completable completable = Completable.fromAction(() -> this.toggleShowNameInFolder(this));
        Done done = Done.INSTANCE;
        Function1 errorMapper = (Function1)ErrorMapper.INSTANCE;
        // Success maps to the shared Done, and any error is passed through ErrorMapper.
        return Streams.toResultStream(completable, done, errorMapper);
    }

    /**
     * Function reference to the SetLongPress.SetLongPressFailure constructor. invoke wraps any Throwable
     * in a new ErrorResult.
     */
    static final class ErrorMapper extends FunctionReferenceImpl implements Function1 {
        public static final ErrorMapper INSTANCE = new ErrorMapper();

        ErrorMapper() {
            // Kotlin function-reference metadata for the one-argument
            // SetLongPressFailure(Throwable) constructor.
            super(1, SetLongPress.SetLongPressFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
        }


        @Override
        public Object invoke(Object error) {
            // The cast throws ClassCastException when the argument is not a Throwable.
            return this.wrapError((Throwable)error);
        }


        public final SetLongPress.SetLongPressFailure wrapError(Throwable error) {
            return new SetLongPress.SetLongPressFailure(error);
        }
    }


    public boolean equals(Object other) {
        if(this != other) {

            if(!(other instanceof ToggleShowNameInFolder)) {
                return false;
            }

            ToggleShowNameInFolder that = (ToggleShowNameInFolder)other;
            // Two null preferences compare equal; otherwise equals on the preferences object
            // decides.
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
        return "ShowNameFolder(sharedPreferences=" + this.preferences + ")";
    }
}
