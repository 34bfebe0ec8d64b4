package app.collect;

import io.reactivex.Observable;

/**
 * Exposes one Observable instance; this interface declares nothing else.
 */
public interface DelegatingHandle {
    Observable getDelegate();
}
