package app.settings2;

import v9.l_2;
import w9.j_2;
import w9.k_2;

// Function reference to the failure constructor.
final class SetSizeClockErrorMapper extends j_2 implements l_2 {
    public static final SetSizeClockErrorMapper instance = new SetSizeClockErrorMapper();

    SetSizeClockErrorMapper() {
        // The descriptor names the SetSizeClockFailure constructor that takes one Throwable,
        // matching create.
        super(1, SetSizeClock.SetSizeClockFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    public final SetSizeClock.SetSizeClockFailure create(java.lang.Throwable p0) {
        k_2.f(p0, "p0");
        return new SetSizeClock.SetSizeClockFailure(p0);
    }

    @Override
    public Object c(Object obj) {
        // A non-Throwable argument throws ClassCastException.
        return create((Throwable) obj);
    }
}
