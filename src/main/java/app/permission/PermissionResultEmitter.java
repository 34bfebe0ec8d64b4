/*
 * Callback that PermissionChecker subscribes to the filtered bus stream; it turns each
 * PermissionResult it receives into a Granted or Denied emission on the stored emitter.
 */
package app.permission;

import io.reactivex.ObservableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import source.EmissionResult;

final class PermissionResultEmitter extends Lambda implements Function1 {
    final ObservableEmitter emitter;

    PermissionResultEmitter(ObservableEmitter emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object p1) {
        // The cast throws ClassCastException if anything other than a PermissionResult is passed
        // in.
        emitResult((PermissionResult) p1);
        return Unit.INSTANCE;
    }

    public final void emitResult(PermissionResult result) {
        emitter.onNext(result.isGranted() ? EmissionResult.Granted.INSTANCE : EmissionResult.Denied.INSTANCE);
    }
}
