package app.settings2;

import app.settings2.SettingsAction.ErrorResult;
import v9.l_2;
import w9.j_2;
import w9.k_2;

// Function reference to the failure constructor.
final class DisableEdge3LandscapeErrorMapper extends j_2 implements l_2 {
    public static final DisableEdge3LandscapeErrorMapper instance = new DisableEdge3LandscapeErrorMapper();

    DisableEdge3LandscapeErrorMapper() {
        // Arity 1 and this descriptor must describe the ErrorResult constructor taking one
        // Throwable.
        super(1, ErrorResult.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    public final ErrorResult create(java.lang.Throwable p0) {
        k_2.f(p0, "p0");
        return new ErrorResult(p0);
    }

    @Override
    public Object c(Object obj) {
        // A non-Throwable argument throws ClassCastException.
        return create((Throwable) obj);
    }
}
