/*
 * Filters an in-memory stream so that its last tailSize bytes never reach the caller. Those bytes
 * stay in tail, with pending counting how many are held, so once the source ends tail holds the
 * stream's final bytes. Each read takes fresh data, moves the newest bytes to the front of tail
 * and returns only what is left. It loops until it has at least one byte or reaches the end.
 */
package app.crypto;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

/**
 * Passes data through while always holding back the last {@code tailSize} bytes of the stream
 * in {@link #tail}.
 */
public final class TailBufferInputStream extends FilterInputStream {
    public final int tailSize;
    public final byte[] tail;

    public boolean eof;
    public int pending;

    public TailBufferInputStream(ByteArrayInputStream stream, int tailSize) {
        super(stream);
        this.eof = false;
        this.pending = 0;
        this.tail = new byte[tailSize];
        this.tailSize = tailSize;
    }

    /**
     * Moves the last bytes of the available data in {@code buffer} into the tail, in front of the
     * {@code tailCount} bytes already there, and returns how many bytes remain for the caller.
     */
    public int resetBuffer(int available, byte[] buffer, int tailCount, int offset) {
        // The tail already holds tailCount bytes and free is the room left. Example: with tailSize
        // 16, tailCount 10 and available 100, the last 6 buffer bytes move in front of the 10 held
        // ones, pending becomes 16 and the method returns 94.
        int free = tailSize - tailCount;

        int dataEnd = Math.max(0, available - free);
        dataEnd += offset;
        int moved = Math.min(free, available);
        if (moved > 0) {
            if (tailCount > 0)
                System.arraycopy(tail, 0, tail, moved, tailCount);

            System.arraycopy(buffer, dataEnd, tail, 0, moved);
        }

        pending = tailCount + moved;

        return dataEnd - offset;
    }

    @Override
    public int read() throws IOException {
        byte[] buffer = new byte[1];

        int bytesRead;
        for (bytesRead = read(buffer, 0, 1); bytesRead == 0; bytesRead = read(buffer, 0, 1));

        return bytesRead == -1 ? -1 : buffer[0] & 0xFF;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (eof)
            return -1;
        if (len == 0x0)
            return 0;

        int result = 0;
        while (result == 0) {

            // When asked for fewer bytes than are held, the oldest len tail bytes go to the caller
            // and the tail is refilled from the source behind the remaining ones.
            if (len < this.pending) {
                int remaining = this.pending - len;
                System.arraycopy(this.tail, 0, b, off, len);
                System.arraycopy(this.tail, len, this.tail, 0, remaining);

                int bytesRead = in.read(this.tail, remaining, this.tailSize - remaining);
                if (bytesRead == -1) {
                    // At end of data both copies are undone, so tail keeps its earlier content and
                    // pending stays unchanged.
                    System.arraycopy(this.tail, 0, this.tail, len, remaining);
                    System.arraycopy(b, off, this.tail, 0, len);
                    this.eof = true;
                    result = -1;
                    break;
                }

                result = this.resetBuffer(len, b, remaining + bytesRead, off);
            } else {
                int bytesRead = in.read(b, this.pending + off, len - this.pending);
                // Returning here leaves the held bytes in tail and does not copy them into b.
                if (bytesRead == -1) {
                    this.eof = true;
                    result = -1;
                    break;
                }

                if (this.pending > 0)
                    System.arraycopy(this.tail, 0, b, off, this.pending);

                int total = this.pending + bytesRead;
                int tailRead = in.read(this.tail, 0, this.tailSize);
                if (tailRead == -1) {
                    this.eof = true;
                    tailRead = 0;
                }

                result = this.resetBuffer(total, b, tailRead, off);
            }
        }

        return result;
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
