/*
 * Static array helpers that wrap, copy and fill Object arrays by delegating to Arrays and
 * System.arraycopy after a non-null check on the source array. d supplies default offset and
 * bounds before calling c. Each helper returns the array or list it was given or built, so calls
 * can be chained.
 */
package q9;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

abstract class i_2 {
    /**
     * Returns Arrays.asList applied to array; a null array throws before Arrays.asList runs.
     */
    public static final List b(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        List list = Arrays.asList(array);
        Intrinsics.checkNotNullExpressionValue(list, "asList(this)");
        return list;
    }

    /**
     * Copies from startIndex up to but not including endIndex into destination at
     * destinationOffset and returns destination. For example, start 1, end 4 and offset 0 copy
     * three elements into destination[0..2].
     */
    public static final Object[] c(Object[] array, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(array, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    // Bits set in mask replace the matching argument with its default value.
    public static Object[] d(Object[] array, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
        // The defaults are offset 0, start 0 and end array.length, and bit 1 is not read. So mask
        // 14 (2, 4 and 8) copies the whole array to the start of destination.
        Object[] obj = c(array, destination, (mask & 2) != 0 ? 0 : destinationOffset, (mask & 4) != 0 ? 0 : startIndex, (mask & 8) != 0 ? array.length : endIndex);
        return obj;
    }

    public static final void e(Object[] array, Object element, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // Fills from fromIndex inclusive to toIndex exclusive. Arrays.fill throws if fromIndex
        // exceeds toIndex or the range leaves the array.
        Arrays.fill(array, fromIndex, toIndex, element);
    }
}
