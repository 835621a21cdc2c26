/*
 * Byte-copy helper built on Kotlin's InputStream.copyTo.
 */
package app.measurement

import java.io.InputStream
import java.io.OutputStream

/** Stream helpers for the print adapters. */
object StreamUtils {
    /** Copies all of input into output; the caller closes both. */
    fun copyStream(input: InputStream, output: OutputStream) {
        // Reads to the end of the stream; neither stream is closed here.
        input.copyTo(output)
    }
}
