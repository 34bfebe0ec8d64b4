/*
 * Turns a Throwable into a SetLongPress.SetLongPressFailure for ChangeIconShape; the one shared
 * INSTANCE is the Function1 that ChangeIconShape passes to ActionResults.mapResult, and invoke
 * delegates to toFailure.
 */
package app.settings2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ChangeIconShapeErrorMapper extends FunctionReferenceImpl implements Function1 {

    public final static ChangeIconShapeErrorMapper INSTANCE = new ChangeIconShapeErrorMapper();

    ChangeIconShapeErrorMapper() {
        super(1, SetLongPress.SetLongPressFailure.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        // The cast is unchecked, so an argument that is not a Throwable throws ClassCastException.
        return toFailure((Throwable) o);
    }

    public final SetLongPress.SetLongPressFailure toFailure(Throwable throwable) {
        return new SetLongPress.SetLongPressFailure(throwable);
    }
}
