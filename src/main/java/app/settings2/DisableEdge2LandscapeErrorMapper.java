/*
 * Exposes SettingsAction.ErrorResult's Throwable constructor as a one-argument Kotlin function,
 * which DisableEdge2Landscape.execute supplies to convert a Throwable into its error result.
 */
package app.settings2;

import app.settings2.SettingsAction.ErrorResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the failure constructor.
final class DisableEdge2LandscapeErrorMapper extends FunctionReferenceImpl implements Function1 {
    public static final DisableEdge2LandscapeErrorMapper instance = new DisableEdge2LandscapeErrorMapper();

    DisableEdge2LandscapeErrorMapper() {
        // The arguments give arity 1 and the constructor's owner, name and JVM signature, which
        // describe the reference; invoke and create do the actual work.
        super(1, ErrorResult.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    public final ErrorResult create(java.lang.Throwable p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new ErrorResult(p0);
    }

    @Override
    public Object invoke(Object obj) {
        return create((Throwable) obj);
    }
}
