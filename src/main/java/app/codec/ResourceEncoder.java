package app.codec;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

/**
 * An encoder that writes the data of a resource to a file.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends DataFileEncoder<Resource<T>> {
    /**
     * Returns the encode strategy for the given options.
     */
    EncodeStrategy getEncodeStrategy(Options options);

}
