/*
 * Pairs fetchers with the data class they accept and returns the first one whose class equals or
 * is a supertype of the requested class. Lookup is a linear scan in list order under the
 * registry's lock.
 */
package app.registry;

import app.codec.ResourceEncoder;

import java.util.ArrayList;

public final class FetcherRegistry {
    public final ArrayList<FetcherEntry<?>> entries = new ArrayList<>();

    public static final class FetcherEntry<T> {
        public final ResourceEncoder<T> fetcher;
        public final Class<T> dataType;

        public FetcherEntry(Class<T> cls, ResourceEncoder<T> resourceEncoder) {
            this.dataType = cls;
            this.fetcher = resourceEncoder;
        }
    }

    /**
     * List order decides the winner: with entries for Object and then String, a request for String
     * returns the Object fetcher. Returns null when nothing matches.
     */
    public final synchronized <Z> ResourceEncoder<Z> findFetcher(Class<Z> dataType) {

        int size = entries.size();

        for (int i = 0; i < size; i++) {
            FetcherEntry<?> fetcherEntry = entries.get(i);

            if (fetcherEntry.dataType.isAssignableFrom(dataType)) {
                // The entry's type is a supertype of Z here, so its fetcher can take Z values.
                @SuppressWarnings("unchecked")
                ResourceEncoder<Z> resourceEncoder = (ResourceEncoder<Z>) fetcherEntry.fetcher;
                return resourceEncoder;
            }
        }
        return null;
    }
}
