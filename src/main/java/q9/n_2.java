/*
 * List builders over varargs arrays that choose between a growable copy, a fixed-size view backed
 * by the array, and Kotlin's shared empty list.
 */
package q9;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

abstract class n_2 extends m_2 {
    public static ArrayList c(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // A zero-length array gives a new ArrayList without going through Arrays.asList.
        return elements.length == 0 ? new ArrayList() : new ArrayList(Arrays.asList(elements));
    }

    public static final Collection d(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        return Arrays.asList(array);
    }

    public static List e() {
        return kotlin.collections.EmptyList.INSTANCE;
    }

    /**
     * Index of the last element; an empty list gives -1.
     */
    public static final int f(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    public static List g(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // A non-empty array comes back as a fixed-size view through i_2.b, so setting an element
        // writes through to the array. Zero elements give the shared empty list.
        return elements.length > 0 ? i_2.b(elements) : l_2.e();
    }

    public static void h() {
        // Throws on every call and never returns normally.
        throw new ArithmeticException("Index overflow has happened.");
    }
}
