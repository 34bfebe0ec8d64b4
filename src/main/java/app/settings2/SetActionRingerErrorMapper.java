package app.settings2;

import v9.l_2;
import w9.j_2;
import w9.k_2;

// Function reference to the failure constructor.
final class SetActionRingerErrorMapper extends j_2 implements l_2 {
    public static final SetActionRingerErrorMapper instance = new SetActionRingerErrorMapper();

    SetActionRingerErrorMapper() {
        // The descriptor names the SetActionRingerFailure constructor taking one Throwable, the
        // one create calls.
        super(1, SetActionRinger.SetActionRingerFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    public final SetActionRinger.SetActionRingerFailure create(java.lang.Throwable p0) {
        k_2.f(p0, "p0");
        return new SetActionRinger.SetActionRingerFailure(p0);
    }

    @Override
    public Object c(Object obj) {
        // Any argument that is not a Throwable throws ClassCastException.
        return create((Throwable) obj);
    }
}
