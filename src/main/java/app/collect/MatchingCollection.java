package app.collect;

import g8.g_2;

/**
 * Adds a single-element boolean query to the g_2 contract.
 */
public interface MatchingCollection extends g_2 {
    boolean matches(Object element);
}
