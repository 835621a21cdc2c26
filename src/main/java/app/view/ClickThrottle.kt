/*
 * A click helper that runs the action at most once per 600 ms window.
 */
package app.view

import android.os.SystemClock
import android.view.View

/** Taps closer together than this count as one, so a double tap cannot act twice. */
private const val THROTTLE_MS = 600L

/** Sets a click action that ignores repeated taps within [THROTTLE_MS]. */
fun View.clickThrottle(action: () -> Unit) {
    // Each call keeps its own timestamp, so every view has a separate window.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Measured from the last tap that acted, since ignored taps do not move it. Example: taps
        // at 1000 and 1400 ms act once, and a tap at 1700 ms acts again.
        if (now - last >= THROTTLE_MS) {
            last = now
            action()
        }
    }
}

/**
 * Another name for clickThrottle.
 */
fun View.bind(action: () -> Unit) = clickThrottle(action)
