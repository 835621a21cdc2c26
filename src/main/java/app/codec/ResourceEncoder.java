package app.codec;

import app.codec.c_2;
import t2.v_2;

/**
 * An encoder that writes the data of a resource to a file.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends DataFileEncoder<v_2<T>> {
    /**
     * Returns the encode strategy for the given options.
     */
    c_2 getEncodeStrategy(Options options);

}
