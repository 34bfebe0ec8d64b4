/*
 * Array and list helpers at the root of the n_2, v_2 and l_2 inheritance chain.
 */
package q9;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

abstract class m_2 {
    public static final Object[] a(Object[] array, boolean allowReuse) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // The input is returned as is only when reuse is allowed and its runtime class is exactly
        // Object[]. Otherwise a new Object[] of the same length is made, so a String[] always
        // yields a fresh array.
        if (!allowReuse || !Intrinsics.areEqual(array.getClass(), Object[].class)) {
            array = Arrays.copyOf(array, array.length, Object[].class);
            Intrinsics.checkNotNullExpressionValue(array, "copyOf(this, this.size, Array<Any?>::class.java)");
        }
        return array;
    }

    public static List b(Object element) {
        List singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }
}
