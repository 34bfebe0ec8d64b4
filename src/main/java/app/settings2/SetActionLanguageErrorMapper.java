package app.settings2;

import v9.l_2;
import w9.j_2;
import w9.k_2;

// Function reference to the failure constructor.
final class SetActionLanguageErrorMapper extends j_2 implements l_2 {
    public static final SetActionLanguageErrorMapper instance = new SetActionLanguageErrorMapper();

    SetActionLanguageErrorMapper() {
        // The descriptor names the one-Throwable constructor of SetActionLanguageFailure, so
        // failures keep a type specific to this action.
        super(1, SetActionLanguage.SetActionLanguageFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    public final SetActionLanguage.SetActionLanguageFailure create(java.lang.Throwable p0) {
        k_2.f(p0, "p0");
        return new SetActionLanguage.SetActionLanguageFailure(p0);
    }

    @Override
    public Object c(Object obj) {
        // Any argument that is not a Throwable throws ClassCastException.
        return create((Throwable) obj);
    }
}
