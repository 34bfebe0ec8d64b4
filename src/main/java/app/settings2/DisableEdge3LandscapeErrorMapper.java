/*
 * Wraps the SettingsAction.ErrorResult constructor taking a Throwable as a one-argument Kotlin
 * function, which DisableEdge3Landscape.execute passes along to build its error result.
 */
package app.settings2;

import app.settings2.SettingsAction.ErrorResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the failure constructor.
final class DisableEdge3LandscapeErrorMapper extends FunctionReferenceImpl implements Function1 {
    public static final DisableEdge3LandscapeErrorMapper instance = new DisableEdge3LandscapeErrorMapper();

    DisableEdge3LandscapeErrorMapper() {
        super(1, ErrorResult.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    public final ErrorResult create(java.lang.Throwable p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new ErrorResult(p0);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Throwable argument throws ClassCastException here, and null is rejected by
        // create's parameter check.
        return create((Throwable) obj);
    }
}
