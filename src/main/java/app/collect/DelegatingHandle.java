package app.collect;

import g8.j_2;

/**
 * Exposes one j_2 instance; this interface declares nothing else.
 */
public interface DelegatingHandle {
    j_2 getDelegate();
}
