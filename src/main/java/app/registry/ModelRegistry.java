package app.registry;

import app.collection.ArrayMap;
import app.coroutine.CoroutineLauncher;
import app.decode.DecodeEntry;
import app.decode.DecodePath;
import app.key.ModelKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a shared placeholder decode path plus a pending key slot and a key-to-converter map for
 * lookups.
 */
public final class ModelRegistry {
    public static final DecodePath<?, ?, ?> EMPTY;
    public final AtomicReference<ModelKey> pending = new AtomicReference<>();
    public final ArrayMap<ModelKey, DecodePath<?, ?, ?>> converters = new ArrayMap<>();

    static {
        // Every type slot of the placeholder path and its single entry is Object, so it matches no
        // narrower type.
        Class class1 = Object.class;
        EMPTY = new DecodePath<>(class1, class1, class1, Collections.singletonList(new DecodeEntry(class1, class1, class1, Collections.emptyList(), new CoroutineLauncher(), null)), null);
    }
}
