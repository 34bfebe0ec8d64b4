package app.rx;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

/**
 * Signals the onSuccess item returned by a function for the onError signal of the current
 * Single.
 *
 * @param <T> the value type
 */
public final class OnErrorReturn<T> extends Single<T> {
    /**
     * The source Single instance.
     */
    final SingleSource<? extends T> source;
    /**
     * The function called with the Throwable from onError and should return a value to
     * signal as onSuccess() event to the downstream.
     */
    final Function<Throwable, ? extends T> fallback;
    /**
     * The value signalled when no fallback function is given.
     */
    final T fallbackValue;

    /**
     * Constructs the operator.
     *
     * @param source    the source Single
     * @param fallback  a function that should return a single fallback value
     *                  to signal via onSuccess from this plain Single, when the original Single signals an
     *                  error. If it throws, a CompositeException is signaled.
     * @param fallbackValue the value signalled when {@code fallback} is null.
     */
    public OnErrorReturn(SingleSource<? extends T> source, Function<Throwable, T> fallback, T fallbackValue) {
        this.source = source;
        this.fallback = fallback;
        this.fallbackValue = fallbackValue;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        // Each subscriber gets its own ReturnObserver, so no per-subscription state is shared.
        source.subscribe(new ReturnObserver(observer));
    }

    /**
     * Relays the source signals and replaces an onError signal with the fallback value.
     */
    final class ReturnObserver implements SingleObserver<T> {

        private final SingleObserver<? super T> downstream;

        ReturnObserver(SingleObserver<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream Disposable is passed on as is, so disposing downstream disposes the
            // source itself.
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T t) {
            downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable e) {

            T v;

            // A non-null fallback function always wins; fallbackValue is used only when the
            // function is null.
            if (fallback != null) {
                try {
                    v = fallback.apply(e);
                } catch (Throwable ex) {
                    // Fatal errors are rethrown. Any other failure is reported together with the
                    // original error, so downstream sees both causes.
                    Exceptions.throwIfFatal(ex);
                    downstream.onError(new CompositeException(e, ex));
                    // Return so that onSuccess never follows this onError.
                    return;
                }
            } else {
                v = fallbackValue;
            }

            // A null from either the function or fallbackValue becomes an onError carrying the
            // original error as cause. Downstream never gets onSuccess(null).
            if (v == null) {

                NullPointerException exc = new NullPointerException("Value supplied was null");
                exc.initCause(e);
                downstream.onError(exc);
                return;
            }

            downstream.onSuccess(v);
        }
    }
}
