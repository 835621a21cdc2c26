/*
 * Polls with real sleeps, not by advancing fake time, because the awaited work runs on real
 * threads. With the default 100 tries that is about five seconds before it gives up and returns
 * false.
 */
package app.data

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds, at most [tries] rounds 50 ms apart: backend calls finish
 * on OkHttp's or IO threads and resume on main. Tells whether [done] came to hold.
 */
fun idleUntil(tries: Int = 100, done: () -> Boolean): Boolean {
    repeat(tries) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(50)
    }
    return false
}
