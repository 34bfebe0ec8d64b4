package app.settings2;

import app.settings2.SettingsAction.ErrorResult;
import v9.l_2;
import w9.j_2;
import w9.k_2;

// Function reference to the failure constructor.
final class SetScreenshotQualityErrorMapper extends j_2 implements l_2 {
    public static final SetScreenshotQualityErrorMapper instance = new SetScreenshotQualityErrorMapper();

    SetScreenshotQualityErrorMapper() {
        // Arity 1 and this descriptor must match the ErrorResult constructor taking one Throwable,
        // which create uses.
        super(1, ErrorResult.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    public final ErrorResult create(java.lang.Throwable p0) {
        k_2.f(p0, "p0");
        return new ErrorResult(p0);
    }

    @Override
    public Object c(Object obj) {
        // Throws ClassCastException for a non-Throwable argument.
        return create((Throwable) obj);
    }
}
