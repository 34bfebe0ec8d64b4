package app.collect;

import app.async.c_2;

/**
 * Joins IndexedCollection with c_2 from app.async, adding no members.
 */
public interface SizedCollection extends IndexedCollection, c_2 {
}
