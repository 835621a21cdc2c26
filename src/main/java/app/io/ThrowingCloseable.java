/*
 * Each of close, finalize and toString ends by throwing NullPointerException rather than returning
 * normally.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;

public final class ThrowingCloseable implements Closeable {
    @Override
    public void close() {
        throw new NullPointerException();
    }

    @Override
    public void finalize() throws Throwable {
        // The superclass finalizer runs first, and only then is the exception thrown.
        super.finalize();
        throw new NullPointerException();
    }

    @Override
    public String toString() {
        try {
            if (false) {
                // never taken; keeps the IOException handler below valid
                throw new IOException();
            }
            synchronized (this) {
                throw new NullPointerException();
            }
        } catch (IOException e) {
            // The try block throws only NullPointerException, which this handler does not catch,
            // so this return is never reached.
            return "(null - " + e.getMessage() + ")";
        }
    }
}
