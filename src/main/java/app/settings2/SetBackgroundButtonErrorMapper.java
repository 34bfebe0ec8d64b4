/*
 * Converts a Throwable into a SetBackgroundButtonFailure for SetBackgroundButton's result mapping.
 * invoke casts its argument to Throwable and delegates to create. The super call records arity 1
 * and the failure class's Throwable constructor as the referenced function.
 */
package app.settings2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Wraps a failure of saving the button color into a SetBackgroundButtonFailure.
final class SetBackgroundButtonErrorMapper extends FunctionReferenceImpl implements Function1 {

    public static final SetBackgroundButtonErrorMapper instance;

    static {
        instance = new SetBackgroundButtonErrorMapper();
    }

    SetBackgroundButtonErrorMapper() {
        // The signature string names a constructor that takes one Throwable and returns void.
        super(1, SetBackgroundButton.SetBackgroundButtonFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        // Passing anything other than a Throwable fails with ClassCastException.
        return create((Throwable) value);
    }

    public final SetBackgroundButton.SetBackgroundButtonFailure create(Throwable throwable) {
        // Null is rejected before the failure is built.
        Intrinsics.checkNotNullParameter(throwable, "p0");
        return new SetBackgroundButton.SetBackgroundButtonFailure(throwable);
    }
}
