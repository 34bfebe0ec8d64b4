/*
 * Makes SetActionRingerFailure's Throwable constructor callable as a one-argument Kotlin function,
 * which SetActionRinger.execute supplies so an error becomes a failure object.
 */
package app.settings2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the failure constructor.
final class SetActionRingerErrorMapper extends FunctionReferenceImpl implements Function1 {
    public static final SetActionRingerErrorMapper instance = new SetActionRingerErrorMapper();

    SetActionRingerErrorMapper() {
        super(1, SetActionRinger.SetActionRingerFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    public final SetActionRinger.SetActionRingerFailure create(java.lang.Throwable p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new SetActionRinger.SetActionRingerFailure(p0);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Throwable argument is rejected by this cast, and null by the parameter check in
        // create.
        return create((Throwable) obj);
    }
}
