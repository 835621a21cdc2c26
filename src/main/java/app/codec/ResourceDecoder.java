package app.codec;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of the data the resource will be decoded from.
 * @param <Z> The type of resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Returns whether this decoder handles the given source with the given options.
     *
     * @param source  The data for the decoder to read.
     * @param options A set of options to apply when determining whether or not this decoder can
     *                decode the data.
     */
    boolean handles(T source, Options options);

    /**
     * Returns a decoded resource from a given data source.
     *
     * @param source  The data for the decoder to read from.
     * @param width   The requested width of the returned resource.
     * @param height  The requested height of the returned resource.
     * @param options A set of options to apply when decoding the data.
     */
    Resource<Z> decode(T source, int width, int height, Options options);
}
