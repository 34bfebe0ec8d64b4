/*
 * Iterable helpers: one wraps an iterable so each element comes with its position, the other pairs
 * two iterables element by element into a new list.
 */
package q9;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

abstract class v_2 extends n_2 {
    public static Iterable j(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        final class IteratorSource extends Lambda implements Function0 {
            IteratorSource() {
                super(0);
            }

            @Override
            public final Iterator invoke() {
                return iterable.iterator();
            }
        }
        // IndexingIterable calls invoke each time it is iterated, so every pass asks the source
        // iterable for a fresh iterator.
        return new kotlin.collections.IndexingIterable(new IteratorSource());
    }

    public static List k(Iterable iterable, Iterable other) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        Iterator iterator = iterable.iterator();
        Iterator otherIterator = other.iterator();
        // Capacity is the smaller of the two sizes, with 10 used for an iterable that is not a
        // Collection. The loop stops at the shorter input, so sizes 3 and 5 give three pairs.
        ArrayList arrayList = new ArrayList(Math.min(l_2.i(iterable, 10), l_2.i(other, 10)));
        while (iterator.hasNext() && otherIterator.hasNext()) {
            arrayList.add(TuplesKt.to(iterator.next(), otherIterator.next()));
        }
        return arrayList;
    }
}
