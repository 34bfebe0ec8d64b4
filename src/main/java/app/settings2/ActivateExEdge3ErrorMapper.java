package app.settings2;

import app.settings2.SettingsAction.ErrorResult;
import v9.l_2;
import w9.j_2;
import w9.k_2;

// Function reference to the failure constructor.
final class ActivateExEdge3ErrorMapper extends j_2 implements l_2 {
    public static final ActivateExEdge3ErrorMapper instance = new ActivateExEdge3ErrorMapper();

    ActivateExEdge3ErrorMapper() {
        // The descriptor must name the ErrorResult constructor taking one Throwable, matching
        // create.
        super(1, ErrorResult.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    public final ErrorResult create(java.lang.Throwable p0) {
        k_2.f(p0, "p0");
        return new ErrorResult(p0);
    }

    @Override
    public Object c(Object obj) {
        // Any argument that is not a Throwable throws ClassCastException.
        return create((Throwable) obj);
    }
}
