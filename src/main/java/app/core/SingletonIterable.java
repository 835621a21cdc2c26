/*
 * Each call to iterator returns the same shared FragmentResultSender.EMPTY instance.
 */
package app.core;

import java.util.Iterator;

import common.FragmentResultSender;

public final class SingletonIterable implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return FragmentResultSender.EMPTY;
    }
}
