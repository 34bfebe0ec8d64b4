/*
 * Function1 that wraps a Throwable in SetBackgroundClock.SetBackgroundClockFailure;
 * SetBackgroundClock passes its shared INSTANCE to ActionResults.mapResult as the error mapping.
 */
package app.settings2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class SetBackgroundClockErrorMapper extends FunctionReferenceImpl implements Function1 {

    public final static SetBackgroundClockErrorMapper INSTANCE = new SetBackgroundClockErrorMapper();

    SetBackgroundClockErrorMapper() {
        // Arity 1 and the Throwable-taking constructor signature describe this object as a
        // reference to that constructor.
        super(1, SetBackgroundClock.SetBackgroundClockFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        // A non-Throwable argument fails this cast with ClassCastException.
        return toFailure((Throwable) o);
    }

    public final SetBackgroundClock.SetBackgroundClockFailure toFailure(Throwable throwable) {
        return new SetBackgroundClock.SetBackgroundClockFailure(throwable);
    }
}
