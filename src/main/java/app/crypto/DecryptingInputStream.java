/*
 * Decrypts an in-memory GCM ciphertext as it is read, passing each chunk through the cipher in
 * place. A TailBufferInputStream keeps the final tailSize bytes, the tag, out of the data the
 * caller sees. When the source reports end of data, or on close, verifyAndFinish checks that a
 * whole tag was held back, hands it to the cipher's final step and destroys the cipher.
 * Single-byte read, mark and reset throw UnsupportedOperationException.
 */
package app.crypto;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypts data read from the source with a GCM cipher. The trailing tag bytes are held back by
 * the source and verified once the end of the stream is reached or the stream is closed.
 */
public final class DecryptingInputStream extends InputStream {
    public final NativeGCMCipher cipher;
    public final TailBufferInputStream source;
    /**
     * Set on the first verifyAndFinish call, so the tag is checked and the cipher destroyed only
     * once, even when both end of stream and close reach it.
     */
    public boolean finished;
    /**
     * Scratch space for skip, created on first use and then reused; skipped bytes still go through
     * the cipher, so its state stays in step with the ciphertext.
     */
    public byte[] skipBuffer;

    public DecryptingInputStream(ByteArrayInputStream stream, NativeGCMCipher cipher, int tailSize) {
        this.finished = false;
        this.source = new TailBufferInputStream(stream, tailSize);
        this.cipher = cipher;
    }

    public final void verifyAndFinish() throws IOException {
        if (!this.finished) {
            this.finished = true;

            try {
                TailBufferInputStream source = this.source;
                // A pending count below tailSize means the source ended before a whole tag was
                // collected, for example a 10-byte source with a 16-byte tag.
                if (source.pending != source.tailSize) {
                    throw new IOException("Not enough tail data");
                }

                byte[] tail = this.source.tail;
                this.cipher.decryptFinal(tail, tail.length);
            } finally {
                cipher.destroy();
            }
        }

    }

    @Override
    public int available() throws IOException {
        return this.source.available();
    }

    @Override
    public void close() throws IOException {
        try {
            this.verifyAndFinish();
        } finally {
            // The source is closed even when tag verification throws.
            this.source.close();
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public void mark(int readlimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int read(byte[] buffer, int offset, int len) throws IOException {
        if (!(buffer.length >= offset + len))
            throw new ArrayIndexOutOfBoundsException(offset + len);

        int bytesRead = this.source.read(buffer, offset, len);

        if (bytesRead == -1) { // end of the source data: verify the tag
            verifyAndFinish();
            return -1;
        }

        // decrypt in place
        return cipher.update(buffer, offset, bytesRead, buffer, offset);
    }

    @Override
    public synchronized void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long skip(long n) throws IOException {
        if (skipBuffer == null) {
            skipBuffer = new byte[256];
        }

        long skipped = 0;

        while (n > 0) {
            int bytesToRead = (int)Math.min(n, 256);
            int bytesRead = read(this.skipBuffer, 0, bytesToRead);

            if (bytesRead < 0)
                break;

            skipped += bytesRead;
            n -= bytesRead;
        }

        return skipped == 0 ? -1L : skipped;
    }
}
