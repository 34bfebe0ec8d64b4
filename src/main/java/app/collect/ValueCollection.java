/*
 * Restates SimpleCollection's next with the same signature and no additions.
 */
package app.collect;

public interface ValueCollection extends SimpleCollection {
    @Override
    Object next();
}
