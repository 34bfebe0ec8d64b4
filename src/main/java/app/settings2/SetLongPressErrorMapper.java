package app.settings2;

import functions.Consumer;
import runtime.MethodRef;
import runtime.NullChecks;

// Wraps a failure of saving the hold time into a SetLongPressFailure.
final class SetLongPressErrorMapper extends MethodRef implements Consumer {

    public static final SetLongPressErrorMapper instance;

    static {
        instance = new SetLongPressErrorMapper();
    }

    SetLongPressErrorMapper() {
        // The super arguments describe a one-argument reference to SetLongPressFailure's Throwable
        // constructor. create() does the mapping.
        super(1, SetLongPress.SetLongPressFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        // The cast means any non-Throwable argument raises ClassCastException.
        return create((Throwable) value);
    }

    public final SetLongPress.SetLongPressFailure create(Throwable throwable) {
        NullChecks.checkParameter(throwable, "p0");
        return new SetLongPress.SetLongPressFailure(throwable);
    }
}
