package app.collect;

import j8.b_2;

/**
 * Combines indexed lookup with b_2 and declares no members of its own.
 */
public interface TrackingCollection extends IndexedCollection, b_2 {
}
