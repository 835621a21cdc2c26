/*
 * Stores option values keyed by Option, and keys match by key string alone. get falls back to an
 * option's default, and updateDiskCacheKey has each option's updater feed its key bytes and value
 * into a digest.
 */
package app.codec;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * Maps {@link Option}s to configured values; an option without a value falls back to its
 * default.
 */
public final class Options implements Key {
    public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // containsKey is checked first so that a key stored as null returns null, not the default:
        // an option with default 5 gives 5 when absent but null when mapped to null.
        return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option
                .value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    // Feeds every option's key bytes and value into the digest.
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = values.keyAt(i);
            Object value = values.valueAt(i);
            @SuppressWarnings("unchecked") Option.CacheKeyUpdater<Object> keyUpdater =
                    (Option.CacheKeyUpdater<Object>) option.updater;
            // Key bytes are built once per Option object and kept in its volatile field, so later
            // digests reuse them.
            if (option.cachedKeyBytes == null) {
                option.cachedKeyBytes = option.key.getBytes(Key.CHARSET);
            }
            keyUpdater.update(option.cachedKeyBytes, value, messageDigest);
        }
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
