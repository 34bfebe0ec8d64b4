package events;

import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The app's event bus: permission requests and results pass between screens and helpers. One
 * instance, INSTANCE, so every screen and helper sees the same events; it keeps no history.
 */
public final class AppEventBus {
    public static final AppEventBus INSTANCE = new AppEventBus();
    private final PublishRelay<Object> relay = PublishRelay.create();

    private AppEventBus() {
    }

    public void post(Object event) {
        relay.accept(event);
    }

    public <T> Observable<T> streamOf(Class<T> type) {
        return relay.ofType(type);
    }

    public Disposable consume(Consumer<Object> consumer) {
        return relay.subscribe(consumer);
    }
}
