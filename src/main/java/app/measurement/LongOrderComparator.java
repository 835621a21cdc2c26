/*
 * Orders Long values ascending, returning -1, 0 or 1. Arguments that are not Long throw
 * ClassCastException, and null arguments throw NullPointerException on unboxing.
 */
package app.measurement;

import java.util.Comparator;

public final class LongOrderComparator implements Comparator {
    public static final LongOrderComparator INSTANCE = new LongOrderComparator();
    @Override
    public final int compare(Object obj, Object obj2) {
        long longValue = ((Long) obj).longValue();
        long longValue2 = ((Long) obj2).longValue();
        return longValue < longValue2 ? -1 : longValue == longValue2 ? 0 : 1;
    }
}
