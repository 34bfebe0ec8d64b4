package app.settings2;

import v9.l_2;
import w9.j_2;
import w9.k_2;

// Function reference to the failure constructor.
final class SetBackgroundSearchErrorMapper extends j_2 implements l_2 {
    public static final SetBackgroundSearchErrorMapper instance = new SetBackgroundSearchErrorMapper();

    SetBackgroundSearchErrorMapper() {
        // This must describe the SetBackgroundSearchFailure constructor that takes one Throwable,
        // the same one create calls.
        super(1, SetBackgroundSearch.SetBackgroundSearchFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    public final SetBackgroundSearch.SetBackgroundSearchFailure create(java.lang.Throwable p0) {
        k_2.f(p0, "p0");
        return new SetBackgroundSearch.SetBackgroundSearchFailure(p0);
    }

    @Override
    public Object c(Object obj) {
        // A non-Throwable argument throws ClassCastException.
        return create((Throwable) obj);
    }
}
