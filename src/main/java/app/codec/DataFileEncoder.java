package app.codec;

import java.io.File;

/**
 * Writes data to a file. The boolean result is what callers see of success, so an implementation
 * should report failure through it rather than leave it implied.
 */
public interface DataFileEncoder<T> {

    /**
     * Encodes the given data into the given file.
     *
     * @param data    The data to write.
     * @param file    The File to write the data to.
     * @param options The options to apply when encoding.
     */
    boolean encode(T data, File file, Options options);
}
