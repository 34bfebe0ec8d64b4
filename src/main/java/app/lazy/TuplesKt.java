/*
 * Builds a Pair from the two arguments; either may be null.
 */
package app.lazy;

public abstract class TuplesKt {
    public static final Pair to(Object first, Object second) {
        return new Pair(first, second);
    }
}
