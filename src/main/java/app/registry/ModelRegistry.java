/*
 * Holds state for load-path lookups keyed by class combinations, plus a static placeholder path.
 * The pending reference and the map are public fields that callers read and update, and the class
 * adds no logic of its own.
 */
package app.registry;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ModelRegistry {
    public static final LoadPath<?, ?, ?> EMPTY;
    public final AtomicReference<MultiClassKey> pending = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> converters = new ArrayMap<>();

    static {
        // EMPTY uses Object for all three classes, with a single decode path that has no decoders
        // and a unit transcoder.
        Class class1 = Object.class;
        EMPTY = new LoadPath<>(class1, class1, class1, Collections.singletonList(new DecodePath(class1, class1, class1, Collections.emptyList(), new UnitTranscoder(), null)), null);
    }
}
