/*
 * Presents SetSizeClockFailure's Throwable constructor as a one-argument Kotlin function, which
 * SetSizeClock.execute supplies so an error becomes a failure object.
 */
package app.settings2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the failure constructor.
final class SetSizeClockErrorMapper extends FunctionReferenceImpl implements Function1 {
    public static final SetSizeClockErrorMapper instance = new SetSizeClockErrorMapper();

    SetSizeClockErrorMapper() {
        super(1, SetSizeClock.SetSizeClockFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    public final SetSizeClock.SetSizeClockFailure create(java.lang.Throwable p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new SetSizeClock.SetSizeClockFailure(p0);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast rejects non-Throwable arguments, and create's parameter check rejects null.
        return create((Throwable) obj);
    }
}
