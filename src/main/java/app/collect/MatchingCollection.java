package app.collect;

import io.reactivex.FlowableSubscriber;

/**
 * Adds a single-element boolean query to the FlowableSubscriber contract.
 */
public interface MatchingCollection extends FlowableSubscriber {
    boolean matches(Object element);
}
