/*
 * Inverts the stored "disable_haptic" boolean on each run and reports completion as a result
 * stream. execute defers toggleHaptic into a Completable and passes it, with the shared Done and
 * ErrorMapper, to Streams.toResultStream. The preference is read and then written through the same
 * preferences object. Equality and hashing rest only on that object, so instances built over the
 * same preferences are interchangeable.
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
 * Realm whose action flips the stored "disable_haptic" flag and reports Done. Failures become
 * SetLongPress.SetLongPressFailure.
 */
public final class ToggleHapticOnTrigger extends Realm {

    private final SharedPreferences preferences;

    public ToggleHapticOnTrigger(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private static void toggleHaptic(ToggleHapticOnTrigger action) {
        // This key defaults to true when unset, unlike the other toggles here, so the first run
        // stores false and the second stores true again.
        boolean currentHaptic = action.preferences.getBoolean("disable_haptic", true);

            // apply() changes memory immediately and persists asynchronously, so the next read
            // sees the new value at once.
            action.preferences.edit().putBoolean("disable_haptic", !currentHaptic)
                    .apply();

    }

    @Override
    public Observable execute() {
        ToggleHapticOnTrigger self = this;
        //noinspection Convert2MethodRef
        Completable completable = Completable.fromAction(() -> ToggleHapticOnTrigger.toggleHaptic(self));
        // Success emits Done.INSTANCE, which says nothing about the new flag value.
        return Streams.toResultStream(completable, ToggleHapticOnTrigger.Done.INSTANCE, ToggleHapticOnTrigger.ErrorMapper.INSTANCE);
    }

    public static final class Done extends ResultBase {
        /**
         * One shared Done is enough because it holds no state.
         */
        public static final ToggleHapticOnTrigger.Done INSTANCE = new ToggleHapticOnTrigger.Done();
        private Done() { }
    }

    /**
     * Wraps the Throwable in a new SetLongPress.SetLongPressFailure. A non-Throwable argument throws
     * ClassCastException.
     */
    static final class ErrorMapper extends FunctionReferenceImpl implements Function1 {
        public static final ToggleHapticOnTrigger.ErrorMapper INSTANCE = new ToggleHapticOnTrigger.ErrorMapper();

        ErrorMapper() {
            // Function-reference metadata naming the SetLongPressFailure constructor that takes
            // one Throwable.
            super(1, SetLongPress.SetLongPressFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
        }


        @Override
        public Object invoke(Object error) {
            // A non-Throwable argument fails at this cast.
            return this.wrapError((Throwable)error);
        }


        public final SetLongPress.SetLongPressFailure wrapError(Throwable error) {
            return new SetLongPress.SetLongPressFailure(error);
        }
    }


    public boolean equals(Object other) {
        if(this != other) {

            if(!(other instanceof ToggleHapticOnTrigger)) {
                return false;
            }

            ToggleHapticOnTrigger that = (ToggleHapticOnTrigger)other;
            // Intrinsics.areEqual treats two null preferences as equal and otherwise calls equals.
            if(!Intrinsics.areEqual(this.preferences, that.preferences)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Null preferences give hash 0, in line with equals treating two nulls as equal.
        return this.preferences == null?0:this.preferences.hashCode();
    }

    public String toString() {
        return "HapticOnTrigger(sharedPreferences=" + this.preferences + ")";
    }
}
