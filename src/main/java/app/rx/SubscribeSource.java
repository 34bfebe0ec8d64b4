/*
 * Exposes a single source as a Flowable. Each subscriber gets its own SubscribeObserver, which
 * subscribes to the source and is handed downstream as the Subscription. A success is held by
 * complete until the subscriber has requested items, and is then sent with onComplete. Errors go
 * straight downstream, and cancelling also disposes the upstream.
 */
package app.rx;

import io.reactivex.Flowable;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;
import org.reactivestreams.Subscriber;

public final class SubscribeSource<T> extends Flowable<T> {

    final SingleSource<T> source;

    public SubscribeSource(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        source.subscribe(new SubscribeObserver<T>(observer));
    }

    /**
     * Extends DeferredScalarSubscription to keep the Flowable's backpressure rule: the value is
     * not sent before it is requested.
     */
    static final class SubscribeObserver<T> extends DeferredScalarSubscription<T> implements SingleObserver<T> {

        Disposable upstreamDisposable;

        SubscribeObserver(Subscriber observer) {
            super(observer);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The listener hears about this subscription only when validate accepts d, and
            // upstreamDisposable is stored before that.
            if (DisposableHelper.validate(this.upstreamDisposable, d)) {
                this.upstreamDisposable = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // If nothing has been requested yet, complete stores the value and emits it, with
            // onComplete, on the first request.
            complete(value);
        }

        @Override
        public void cancel() {
            // Cancelling disposes the source as well, so it stops its work instead of only having
            // its result dropped.
            super.cancel();
            upstreamDisposable.dispose();
        }

        @Override
        public void onError(Throwable e) {
            // Errors bypass the deferred value handling and reach the subscriber at once.
            downstream.onError(e);
        }
    }
}
