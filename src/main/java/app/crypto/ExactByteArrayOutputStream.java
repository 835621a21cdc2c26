/*
 * Byte array output stream whose exactBytes returns its internal buffer itself, without a copy,
 * and only when the written count fills that buffer exactly; otherwise it throws IOException.
 */
package app.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ExactByteArrayOutputStream extends ByteArrayOutputStream {
    public ExactByteArrayOutputStream(int size) {
        super(size);
    }

    public final byte[] exactBytes() throws IOException {
        byte[] bytes = this.buf;
        if (bytes.length != this.count) {
            throw new IOException("Size supplied is too small");
        } else {
            return bytes;
        }
    }
}
