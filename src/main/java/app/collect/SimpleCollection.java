/*
 * Declares clear, next, emptiness and membership operations over untyped elements.
 */
package app.collect;

public interface SimpleCollection {
    void clear();
    Object next();
    boolean isEmpty();
    boolean contains(Object element);
}
