package app.permission;

import android.content.Context;

import access.ContextPermissions;
import events.AppEventBus;
import functions.Consumer;
import reactive.ItemClickStream;
import reactive.ResultEmitter;
import reactive.ResultObservable;
import source.EmissionResult;
import source.PermissionSource;

public final class PermissionChecker implements PermissionSource {
    private final AppEventBus eventBus;
    private final Context context;

    public PermissionChecker(Context context, AppEventBus appEventRL) {
        this.context = context;
        this.eventBus = appEventRL;
    }

    /**
     * Emits Granted at once if the permission is held; otherwise the subscription is made before
     * the request is posted, so a result delivered while posting is still seen.
     */
    private static final void emitPermission(final PermissionChecker this$0, final ResultEmitter emitter) {
        if (this$0.hasPermission()) {
            emitter.onNext(EmissionResult.Granted.INSTANCE);
            return;
        }
        // Wait for the first storage permission result, then ask for the permission.
        ItemClickStream clicks = this$0.eventBus.streamOf(PermissionResult.class);
        Consumer callback = StorageRequestFilter.INSTANCE;
        // first() takes a single result, so later results on the bus are ignored.
        ResultObservable stream = clicks.map((o) -> invokeFilter(callback, o)).first();
        Consumer filter = new PermissionResultEmitter(emitter);
        stream.subscribe((o) -> invokeAction(filter, o));

        this$0.eventBus.post(new PermissionRequest(StoragePermission.INSTANCE));

    }

    private static final boolean invokeFilter(Consumer callback, Object o) {
        return (Boolean) callback.accept(o);
    }

    private static final void invokeAction(Consumer callback, Object o) {
        callback.accept(o);
    }

    @Override
    public ResultObservable observe() {
        Object obj = this;
        // Each subscriber runs its own check and, if needed, posts its own request.
        ResultObservable observable = ResultObservable.create((emitter) -> {
            emitPermission((PermissionChecker) obj, emitter);
        });
        return observable;
    }

    public boolean hasPermission() {
        return ContextPermissions.check(context, StoragePermission.INSTANCE);
    }
}
