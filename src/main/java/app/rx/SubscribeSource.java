package app.rx;

import app.async.ResultListener;
import app.rx.base.Flowable;
import app.rx.base.SingleObserver;
import app.rx.base.SingleSource;
import app.rx.disposable.Disposable;
import app.rx.internal.DeferredSubscription;
import app.rx.internal.DisposableHelper;

/**
 * Adapts a SingleSource to a Flowable. A success completes the deferred subscription with the
 * value, and an error goes straight to the listener.
 */
public final class SubscribeSource<T> extends Flowable<T> {

    final SingleSource<T> source;

    public SubscribeSource(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ResultListener<? super T> observer) {
        source.subscribe(new SubscribeObserver<T>(observer));
    }

    static final class SubscribeObserver<T> extends DeferredSubscription<T> implements SingleObserver<T> {

        Disposable upstreamDisposable;

        SubscribeObserver(ResultListener observer) {
            super(observer);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The listener hears about this subscription only when isNewValid accepts d, and
            // upstreamDisposable is stored before that.
            if (DisposableHelper.isNewValid(this.upstreamDisposable, d)) {
                this.upstreamDisposable = d;
                downstream.onStateChanged(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            complete(value);
        }

        @Override
        public void cancel() {
            // Relies on onSubscribe having stored upstreamDisposable. Local deferred state is
            // cancelled before the source is disposed.
            super.cancel();
            upstreamDisposable.dispose();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
