package extensions

import android.os.SystemClock
import android.view.View
import app.view.clickThrottle

/** A click listener that ignores taps following too closely on the previous one. */
fun View.setOnSingleClickListener(action: () -> Unit) = clickThrottle(action)

/**
 * Runs [action] on the [times]-th tap when each tap follows the previous one within [windowMs]
 * (a hidden gesture, e.g. on the viewer title).
 */
fun View.setOnRepeatClickListener(action: () -> Unit, times: Int = 5, windowMs: Long = 500L) {
    var count = 0
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        count = if (now - last <= windowMs) count + 1 else 1
        last = now
        if (count >= times) {
            count = 0
            action()
        }
    }
}

fun View.setOnRepeatClickListener(action: () -> Unit) = setOnRepeatClickListener(action, 5, 500L)
