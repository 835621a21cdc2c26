package app.codec;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * A keyed option with a default value. Two options are equal when their keys are equal.
 *
 * <p>See {@link Options} for a class for storing multiple {@link Option}s.
 *
 * @param <T> The type of this {@link Option}.
 */
public final class Option<T> {

    /**
     * Constructs a new option with the given key and default value.
     *
     * @param key A non-empty key that uniquely identifies this {@link Option}.
     */
    public static <T> Option<T> of(T object, String key) {
        // Options built here use EMPTY_UPDATER, so they add nothing to a cache key digest.
        return new Option<T>(key, object, EMPTY_UPDATER);
    }

    /**
     * Raw type, so one instance can serve as the updater for an Option of any type.
     */
    public static final CacheKeyUpdater EMPTY_UPDATER =
            new CacheKeyUpdater<Object>() {
                @Override
                public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    public final T value;
    public final String key;
    public final CacheKeyUpdater<T> updater;
    /**
     * Filled lazily by Options when the digest is computed; volatile so another thread sees the
     * finished array.
     */
    public volatile byte[] cachedKeyBytes;

    public Option(String key, T value, CacheKeyUpdater<T> updater) {
        // The key is the option's whole identity for equals and hashCode, so an empty or null key
        // is refused here.
        if (TextUtils.isEmpty(key)) throw new IllegalArgumentException("Must not be null or empty");

        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * Feeds an option's key bytes and value into the digest when a cache key is calculated.
     *
     * @param <T> The type of the value used during cache key calculation.
     */
    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    /**
     * Equality ignores the value and updater. Two options with the same key but different defaults
     * therefore stand for the same entry in Options.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }
}
