/*
 * Each subscriber gets its own ObservableObserver, which subscribes to the single source and is
 * handed downstream as that subscriber's Disposable. A success goes through complete, which emits
 * the value and then completion unless disposed; an error goes through error. Disposing clears the
 * deferred state and also disposes the upstream.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.DeferredScalarDisposable;

/**
 * Adapts a SingleSource to an Observable. The single value or error is delivered through the
 * deferred observer.
 */
public final class ObservableSource<T> extends Observable<T> {

    final SingleSource<T> source;

    public ObservableSource(SingleSource<T> source) {
        this.source = source;
    }

    /**
     * Builds a new observer for every call, so no state is shared between subscriptions.
     */
    public static <T> SingleObserver<T> wrap(Observer<? super T> observer) {
        return new ObservableObserver<>(observer);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(wrap(observer));
    }

    static final class ObservableObserver<T> extends DeferredScalarDisposable<T> implements SingleObserver<T> {

        Disposable upstreamDisposable;

        ObservableObserver(Observer observer) {
            super(observer);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a null or second upstream and disposes a second one, so
            // downstream.onSubscribe runs at most once.
            if (DisposableHelper.validate(this.upstreamDisposable, d)) {
                this.upstreamDisposable = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // complete sends the one value followed by onComplete, the form an Observable needs
            // for a single item.
            complete(value);
        }

        @Override
        public void dispose() {
            super.dispose();
            // Disposing downstream also disposes the single source, so it stops its work instead
            // of only having its result dropped.
            upstreamDisposable.dispose();
        }

        @Override
        public void onError(Throwable e) {
            // Errors go through error, so the deferred observer decides how they reach downstream.
            error(e);
        }
    }
}
