/*
 * Stores edgeTime in the given SharedPreferences under "remove_edge_time_key" and reports
 * completion as a result stream. execute defers applyEdgeTime into a Completable.
 * Streams.toResultStream then turns success into the shared Done and any error, via ErrorMapper,
 * into a Failure wrapping the throwable. Equality needs both the preferences object, compared with
 * Intrinsics.areEqual, and the time to match.
 */
package app.settings2;

import io.reactivex.Completable;
import io.reactivex.Observable;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import mvi.ErrorBase;
import mvi.Realm;
import mvi.ResultBase;
import streams.Streams;

public final class SetRemoveEdgeTime extends Realm {

    private final SharedPreferences preferences;
    private final int edgeTime;

    public SetRemoveEdgeTime(SharedPreferences preferences, int time) {
        this.preferences = preferences;
        this.edgeTime = time;
    }

    private static void applyEdgeTime(SetRemoveEdgeTime action) {
        SharedPreferences prefs = action.preferences;
        Intrinsics.checkNotNull(prefs); // edit() requires non-null SharedPreferences
        // apply() changes the in-memory value immediately and persists in the background, so a
        // disk failure after this point is not reported through the Completable.
        prefs.edit().putInt("remove_edge_time_key", action.edgeTime).apply();
    }


    @Override
    public Observable execute() {
        SetRemoveEdgeTime self = this;
        //noinspection Convert2MethodRef
        Completable completable = Completable.fromAction(() -> SetRemoveEdgeTime.applyEdgeTime(self));
        // A successful write emits Done.INSTANCE rather than a value carrying the stored time.
        return Streams.toResultStream(completable, Done.INSTANCE, ErrorMapper.INSTANCE);
    }

    public static final class Done extends ResultBase {
        /**
         * A single Done suffices because it holds no state.
         */
        public static final Done INSTANCE = new Done();

        private Done() {
        }
    }


    public static final class Failure extends ErrorBase {
        public Failure(Throwable error) {
            super(error);
        }
    }

    static final class ErrorMapper extends FunctionReferenceImpl implements Function1 {
        public static final ErrorMapper INSTANCE = new ErrorMapper();

        ErrorMapper() {
            // Function-reference metadata describing the one-argument Failure(Throwable)
            // constructor.
            super(1, Failure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
        }


        @Override
        public Object invoke(Object error) {
            // Throws ClassCastException if the argument is not a Throwable.
            return this.wrapError((Throwable)error);
        }


        public final Failure wrapError(Throwable error) {
            return new Failure(error);
        }
    }


    public boolean equals(Object other) {
        if(this != other) {

            if(!(other instanceof SetRemoveEdgeTime)) {
                return false;
            }

            SetRemoveEdgeTime that = (SetRemoveEdgeTime)other;
            // Two null preferences count as equal; otherwise equals on the preferences object
            // decides.
            if(!Intrinsics.areEqual(this.preferences, that.preferences)) {
                return false;
            }

            if(this.edgeTime != that.edgeTime) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // For example, null preferences and time 300 give 0 * 31 + 300 = 300.
        return (this.preferences == null?0:this.preferences.hashCode()) * 31 + Integer.hashCode(this.edgeTime);
    }

    public String toString() {
        return "SetRemoveEdgeTime(sharedPreferences=" + this.preferences + ", time=" + this.edgeTime + ")";
    }
}
