/*
 * Encrypts bytes written to it with a GCM cipher and passes the ciphertext straight to the wrapped
 * stream, so no plaintext is held between writes. Input is cut into fixed chunks that each fit the
 * output scratch buffer. On close the cipher writes its tag into buffer, the whole of buffer is
 * appended after the ciphertext, and the cipher is destroyed.
 */
package app.crypto;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Encrypts written data with a GCM cipher in chunks. On close the cipher is finalized into the
 * tag buffer, which is then written after the encrypted data.
 */
public final class EncryptingOutputStream extends OutputStream {
    public final NativeGCMCipher cipher;
    public final byte[] buffer;
    public final OutputStream out;
    public final byte[] outBuffer;
    public final int chunkSize;
    public boolean closed;

    public EncryptingOutputStream(ExactByteArrayOutputStream out, NativeGCMCipher cipher, int bufferSize) {
        this.closed = false;
        this.out = out;
        this.cipher = cipher;
        this.buffer = new byte[bufferSize];
        int blockSize = cipher.getCipherBlockSize();
        byte[] outBuffer = new byte[blockSize + 256];
        // The scratch buffer has one cipher block of spare room beyond each chunk, so chunkSize is
        // 256 whatever the block size.
        this.chunkSize = outBuffer.length - blockSize;
        this.outBuffer = outBuffer;
    }

    public void close() throws IOException {
        try {
            if (!closed) {
                closed = true;
                try {
                    // buffer.length is passed as the tag length, so the constructor's bufferSize
                    // sets how many tag bytes follow the ciphertext.
                    cipher.encryptFinal(buffer, buffer.length);
                    out.write(this.buffer);
                } finally {
                    cipher.destroy();
                }
            }
        } finally {
            out.close();
        }
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void write(int i) throws IOException {
        write(new byte[]{(byte)i}, 0, 1);
    }

    public void write(byte[] data) throws IOException {
        this.write(data, 0, data.length);
    }

    public void write(byte[] data, int offset, int len) throws IOException {
        int idx = 0;

        if (data.length < offset + len)
            throw new ArrayIndexOutOfBoundsException(offset + len);

        // Example: len 600 gives two full 256-byte chunks and a remainder of 88.
        int chunkNum = len / chunkSize;
        int remainder = len % chunkSize;

        for (int i = 0; i < chunkNum; ++i) {
            int encryptLen = cipher.update(data, offset + idx, chunkSize, outBuffer, 0);
            out.write(outBuffer, 0, encryptLen);
            idx += chunkSize;
        }

        if (remainder > 0) {
            int encryptLen = cipher.update(data, offset + idx, remainder, outBuffer, 0);
            out.write(outBuffer, 0, encryptLen);
        }
    }
}
