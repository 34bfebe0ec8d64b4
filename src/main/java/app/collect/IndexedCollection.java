/*
 * Adds an int-to-int lookup by index to SimpleCollection.
 */
package app.collect;

public interface IndexedCollection extends SimpleCollection {
    int lookup(int idx);
}
