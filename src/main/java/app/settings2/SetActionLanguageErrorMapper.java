/*
 * Presents SetActionLanguageFailure's Throwable constructor as a one-argument Kotlin function,
 * which SetActionLanguage.execute passes to CompletableResults.toResultStream for building its
 * failure.
 */
package app.settings2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the failure constructor.
final class SetActionLanguageErrorMapper extends FunctionReferenceImpl implements Function1 {
    public static final SetActionLanguageErrorMapper instance = new SetActionLanguageErrorMapper();

    SetActionLanguageErrorMapper() {
        super(1, SetActionLanguage.SetActionLanguageFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    public final SetActionLanguage.SetActionLanguageFailure create(java.lang.Throwable p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new SetActionLanguage.SetActionLanguageFailure(p0);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Throwable argument fails the cast, and a null one is stopped by create's null
        // check.
        return create((Throwable) obj);
    }
}
