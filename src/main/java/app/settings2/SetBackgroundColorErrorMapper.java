/*
 * Function1 that wraps a Throwable in SetBackgroundColor.SetBackgroundColorFailure;
 * SetBackgroundColor gives the shared INSTANCE to ActionResults.mapResult to map errors.
 */
package app.settings2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class SetBackgroundColorErrorMapper extends FunctionReferenceImpl implements Function1 {

    public final static SetBackgroundColorErrorMapper INSTANCE = new SetBackgroundColorErrorMapper();

    SetBackgroundColorErrorMapper() {
        // Describes this object as a one-argument reference to the SetBackgroundColorFailure
        // constructor that takes a Throwable.
        super(1, SetBackgroundColor.SetBackgroundColorFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        // The unchecked cast throws ClassCastException for anything that is not a Throwable.
        return toFailure((Throwable) o);
    }

    public final SetBackgroundColor.SetBackgroundColorFailure toFailure(Throwable throwable) {
        return new SetBackgroundColor.SetBackgroundColorFailure(throwable);
    }
}
