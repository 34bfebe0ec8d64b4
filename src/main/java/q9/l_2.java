/*
 * Public face over the package-private helper chain. l_2 extends v_2, which extends n_2, which
 * extends m_2, so the statics here make those helpers callable from outside the package.
 */
package q9;

import java.util.ArrayList;
import java.util.List;

/**
 * Static entry points that pass each call unchanged to m_2, n_2, v_2 or CollectionsKt.
 */
public abstract class l_2 extends v_2 {
    public static List b(Object element) {
        return m_2.b(element);
    }

    public static ArrayList c(Object... elements) {
        return n_2.c(elements);
    }

    public static List e() {
        return n_2.e();
    }

    public static List g(Object... elements) {
        return n_2.g(elements);
    }

    public static void h() {
        n_2.h();
    }

    public static int i(Iterable iterable, int defaultSize) {
        // Gives the size when iterable is a Collection, else defaultSize; v_2.k calls it with 10.
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static Iterable j(Iterable iterable) {
        return v_2.j(iterable);
    }

    public static List k(Iterable iterable, Iterable other) {
        return v_2.k(iterable, other);
    }
}
