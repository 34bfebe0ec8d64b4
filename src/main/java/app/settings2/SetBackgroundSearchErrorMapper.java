/*
 * Wraps SetBackgroundSearchFailure's Throwable constructor as a one-argument Kotlin function,
 * which SetBackgroundSearch.execute hands to the result stream so it can build failures.
 */
package app.settings2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the failure constructor.
final class SetBackgroundSearchErrorMapper extends FunctionReferenceImpl implements Function1 {
    public static final SetBackgroundSearchErrorMapper instance = new SetBackgroundSearchErrorMapper();

    SetBackgroundSearchErrorMapper() {
        super(1, SetBackgroundSearch.SetBackgroundSearchFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    public final SetBackgroundSearch.SetBackgroundSearchFailure create(java.lang.Throwable p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new SetBackgroundSearch.SetBackgroundSearchFailure(p0);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast rejects a non-Throwable argument, and create rejects a null one.
        return create((Throwable) obj);
    }
}
