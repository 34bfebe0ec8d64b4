/*
 * Immutable, serializable holder of two nullable values, with component accessors for
 * destructuring and value-based equality, hashing and text.
 */
package app.lazy;

import java.io.Serializable;

public final class Pair implements Serializable {
    private final Object first;
    private final Object second;

    /**
     * Either value may be null; the references are stored as given, so mutable arguments stay
     * shared.
     */
    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final Object getFirst() {
        return this.first;
    }

    public final Object getSecond() {
        return this.second;
    }

    /**
     * component1 and component2 return the same fields as getFirst and getSecond.
     */
    public final Object component1() {
        return this.first;
    }
    public final Object component2() {
        return this.second;
    }

    /**
     * Compares first, then second, with Intrinsics.areEqual; the first mismatch returns false.
     */
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if( !(other instanceof Pair) ) {
            return false;
        } else {
            var pair = (Pair) other;

            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.first, pair.first)) {
                return false;
            } else if(!kotlin.jvm.internal.Intrinsics.areEqual(this.second, pair.second)) {
                return false;
            } else {
                return true;
            }
        }
    }
    /**
     * Null parts hash to 0; e.g. a first value hashing to 1 and a second hashing to 2 gives 1*31+2
     * = 33, while (null, null) gives 0.
     */
    public int hashCode() {
        Object element = this.first;

        int secondHash = 0;


        int firstHash;
           if(element == null) {
              firstHash = 0;
        } else {
              firstHash = element.hashCode();
        }

        element = this.second;
        if(element != null) {
              secondHash = element.hashCode();
        }

        return firstHash * 31 + secondHash;
    }
    /**
     * Formats as (first, second), with null shown as the text null, e.g. (1, null).
     */
    public String toString() {

        return "(" + this.first + ", " + this.second + ")";
    }
}
