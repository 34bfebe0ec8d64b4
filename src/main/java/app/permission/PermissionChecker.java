/*
 * Exposes the storage permission state as an Observable. A subscriber gets Granted at once if the
 * permission is held. Otherwise a request is posted on the app event bus, and the matching result
 * that arrives later on the bus is mapped to Granted or Denied.
 */
package app.permission;

import android.content.Context;

import access.ContextPermissions;
import events.AppEventBus;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import kotlin.jvm.functions.Function1;
import source.EmissionResult;
import source.PermissionSource;

public final class PermissionChecker implements PermissionSource {
    private final AppEventBus eventBus;
    private final Context context;

    public PermissionChecker(Context context, AppEventBus appEventRL) {
        this.context = context;
        this.eventBus = appEventRL;
    }

    private static final void emitPermission(final PermissionChecker this$0, final ObservableEmitter emitter) {
        if (this$0.hasPermission()) {
            emitter.onNext(EmissionResult.Granted.INSTANCE);
            return;
        }
        // Wait for the first storage permission result, then ask for the permission.
        Observable clicks = this$0.eventBus.streamOf(PermissionResult.class);
        Function1 callback = StorageRequestFilter.INSTANCE;
        // take(1) takes a single result, so later results on the bus are ignored.
        Observable stream = clicks.filter((o) -> invokeFilter(callback, o)).take(1);
        Function1 filter = new PermissionResultEmitter(emitter);
        // Handing the bus subscription to the emitter ties it to the downstream, so disposing the
        // observable stops listening for results.
        emitter.setDisposable(stream.subscribe((o) -> invokeAction(filter, o)));

        // The request is posted only after the subscription exists, so a result posted in response
        // cannot arrive before anyone listens.
        this$0.eventBus.post(new PermissionRequest(StoragePermission.INSTANCE));

    }

    private static final boolean invokeFilter(Function1 callback, Object o) {
        return (Boolean) callback.invoke(o);
    }

    private static final void invokeAction(Function1 callback, Object o) {
        callback.invoke(o);
    }

    @Override
    public Observable observe() {
        Object obj = this;
        // Nothing runs until subscription, and each new subscriber repeats the check and, if
        // needed, the request.
        Observable observable = Observable.create((emitter) -> {
            emitPermission((PermissionChecker) obj, emitter);
        });
        return observable;
    }

    public boolean hasPermission() {
        return ContextPermissions.check(context, StoragePermission.INSTANCE);
    }
}
