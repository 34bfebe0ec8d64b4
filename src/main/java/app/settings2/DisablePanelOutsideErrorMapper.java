/*
 * Converts a Throwable into a failure object for DisablePanelOutside's result mapping. invoke
 * casts its argument and calls create. The super call describes a one-argument reference to the
 * failure class's Throwable constructor.
 */
package app.settings2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Wraps a failure of the panel toggle into a SetLongPressFailure.
final class DisablePanelOutsideErrorMapper extends FunctionReferenceImpl implements Function1 {

    public static final DisablePanelOutsideErrorMapper instance;

    static {
        instance = new DisablePanelOutsideErrorMapper();
    }

    DisablePanelOutsideErrorMapper() {
        // Arity 1 plus the constructor signature taking a Throwable describe the target.
        super(1, SetLongPress.SetLongPressFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        // A non-Throwable argument fails with ClassCastException.
        return create((Throwable) value);
    }

    public final SetLongPress.SetLongPressFailure create(Throwable throwable) {
        // Null is rejected before the failure object is made.
        Intrinsics.checkNotNullParameter(throwable, "p0");
        return new SetLongPress.SetLongPressFailure(throwable);
    }
}
