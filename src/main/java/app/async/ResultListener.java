/*
 * Callback contract for an asynchronous source, covering results, Reactive Streams subscription
 * changes, completion and errors.
 */
package app.async;

import org.reactivestreams.Subscription;

public interface ResultListener {
    void onResult(Object result);
    void onStateChanged(Subscription sub);
    void onDone();
    void onError(Throwable e);
}
