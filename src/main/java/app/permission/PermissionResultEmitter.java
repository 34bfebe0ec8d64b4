package app.permission;

import app.lazy.Unit;
import functions.Consumer;
import internal.Lambda;
import reactive.ResultEmitter;
import source.EmissionResult;

final class PermissionResultEmitter extends Lambda implements Consumer {
    final ResultEmitter emitter;

    PermissionResultEmitter(ResultEmitter emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object accept(Object p1) {
        emitResult((PermissionResult) p1);
        return Unit.INSTANCE;
    }

    /**
     * Any result other than granted becomes Denied; each call emits exactly one onNext and never
     * completes the emitter.
     */
    public final void emitResult(PermissionResult result) {
        emitter.onNext(result.isGranted() ? EmissionResult.Granted.INSTANCE : EmissionResult.Denied.INSTANCE);
    }
}
