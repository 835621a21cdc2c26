/*
 * Runs a list of image header parsers in order over one input and returns the first definite
 * answer: an orientation for a stream, or an image type for a stream or a byte buffer. A stream
 * that cannot mark is wrapped in a pooled buffered stream and marked once. It is then reset after
 * every parser, so each parser starts from the same position. Byte buffers are rewound instead,
 * and checked exceptions from the stream methods are rethrown unchecked.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.util.ByteBufferUtil;

public final class a_2 {
    /**
     * Returns -1 for a null stream or when every parser answers -1. For example, if the first
     * parser returns -1 and the second returns 6, the stream is reset after the first parser and 6
     * is returned.
     */
    public static int a(ArrayPool arrayPool, InputStream is, List<ImageHeaderParser> parsers) {
        try {
            if (is == null) {
                return -1;
            }
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, arrayPool);
            }
            // each parser may read up to 5 MiB before the stream is reset for the next one
            is.mark(0x500000);

            int result = -1;
            int size = parsers.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser parser = parsers.get(i);
                try {
                    int r = parser.getOrientation(is, arrayPool);
                    if (r != -1) {
                        result = r;
                        break;
                    }
                } finally {
                    // The reset sits in finally, so the stream goes back to the mark even when a
                    // parser throws or the loop breaks with a result.
                    is.reset();
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw throwUnchecked(thrown);
        }
    }

    /**
     * Unlike the stream variants, this one declares IOException and lets parser failures propagate
     * as they are.
     */
    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws java.io.IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Rewinding after each attempt lets the next parser, or the caller after a match,
                // read the buffer from position zero.
                ByteBufferUtil.rewind(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType c(ArrayPool arrayPool, InputStream is, List<ImageHeaderParser> list) {
        try {
            if (is == null) {
                return ImageHeaderParser.ImageType.UNKNOWN;
            }
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, arrayPool);
            }
            is.mark(0x500000);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser parser = list.get(i);
                try {
                    ImageHeaderParser.ImageType type = parser.getType(is);
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                } finally {
                    is.reset();
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN;
        } catch (Throwable thrown) {
            throw throwUnchecked(thrown);
        }
    }

    // rethrows checked exceptions such as IOException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged. The RuntimeException
        // return type lets callers write "throw throwUnchecked(...)" so the catch branch visibly
        // ends.
        throw (T) thrown;
    }
}
