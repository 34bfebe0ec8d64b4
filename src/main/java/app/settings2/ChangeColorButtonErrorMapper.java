package app.settings2;

import functions.Consumer;
import runtime.MethodRef;
import runtime.NullChecks;

// Wraps a failure of the button-color toggle into a SetLongPressFailure.
final class ChangeColorButtonErrorMapper extends MethodRef implements Consumer {

    public static final ChangeColorButtonErrorMapper instance;

    static {
        instance = new ChangeColorButtonErrorMapper();
    }

    ChangeColorButtonErrorMapper() {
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
