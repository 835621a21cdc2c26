/*
 * Shares one backend process across a test class: start runs the Python server script only when
 * nothing answers on the local port yet, and stop ends only a process this object launched itself,
 * leaving any server that was already running.
 */
package app.data

import java.net.Socket

/** Starts the backend stand-in for a test class unless port 8089 already answers; stops what it started. */
object BackendServer {
    private var server: Process? = null

    fun answers() = runCatching { Socket("127.0.0.1", 8089).close() }.isSuccess

    fun start() {
        if (answers()) return
        server = ProcessBuilder("python3", "stubs/backend/server.py")
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectErrorStream(true).start()
        // Polls up to 50 times, 100 ms apart, so it waits about five seconds at most. It returns
        // either way, so a server that never comes up shows later as failed requests, not here.
        repeat(50) { if (!answers()) Thread.sleep(100) }
    }

    fun stop() {
        server?.destroy()
        server?.waitFor()
        server = null
    }
}
