package app.collect;

import io.reactivex.disposables.Disposable;

/**
 * Combines indexed lookup with Disposable and declares no members of its own.
 */
public interface TrackingCollection extends IndexedCollection, Disposable {
}
