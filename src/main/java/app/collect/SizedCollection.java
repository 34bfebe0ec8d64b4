package app.collect;

import org.reactivestreams.Subscription;

/**
 * Joins IndexedCollection with Subscription from org.reactivestreams, adding no members.
 */
public interface SizedCollection extends IndexedCollection, Subscription {
}
