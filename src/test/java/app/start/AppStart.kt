package app.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The phone's part of the app's start under Robolectric, and no more: it launches the manifest's
 * launcher activity, follows the activities the app starts, and reads one step a line from
 * standard input, printing the current activity and what shows after each:
 * `tap <id name or text>`, `type <id name> <text>`, `back`, `js <method> [args...]` (a call on the
 * page's JavaScript bridge), `wait <ms>`, `shot <file.png>`, `quit`.
 * Run through scripts/start.sh, which starts the backend stand-in first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()

    @Test
    fun run() {
        phoneOnline(app)
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle(0)
        show()
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val parts = line.split(" ")
            val rest = line.substringAfter(' ', "")
            try {
                when (parts[0]) {
                    "tap" -> find(rest)?.performClick() ?: println("no view: $rest")
                    "type" -> find(parts[1])?.let { all(it).filterIsInstance<EditText>().firstOrNull() }
                        ?.setText(line.substringAfter(parts[1]).trim())
                        ?: println("no text field: ${parts[1]}")
                    "back" -> (current() as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                        ?: current()?.onBackPressed()
                    "js" -> bridgeCall(parts[1], parts.drop(2))
                    "wait" -> settle(parts.getOrNull(1)?.toLong() ?: 500)
                    "shot" -> screenshot(File(rest))
                    "quit" -> break
                    else -> println("unknown step: $line")
                }
            } catch (e: Exception) {
                println("step failed: ${e.javaClass.simpleName}: ${e.message}")
            }
            settle(200)
            show()
        }
    }

    companion object {
        /** The phone's network: connected with internet access, as Robolectric's default lacks it. */
        fun phoneOnline(context: android.content.Context) {
            val cm = context.getSystemService(android.net.ConnectivityManager::class.java)!!
            val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }
    }

    private fun current(): Activity? = stack.lastOrNull()?.get()

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent) {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(type, intent).setup())
    }

    /** Runs the main looper while background work (network, timers) goes on, then follows navigation. */
    private fun settle(millis: Long) {
        var left = millis
        do {
            val step = minOf(left, 50)
            if (step > 0) Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
            follow()
        } while (left > 0)
    }

    private fun follow() {
        while (true) {
            val started = shadowOf(app).nextStartedActivity ?: break
            if (started.component?.packageName == app.packageName) launch(started)
            else println("external: ${started.action} ${started.data ?: ""}")
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Finished activities anywhere in the stack are destroyed; the one below a finished top resumes.
        for (finished in stack.filter { it.get().isFinishing && !it.get().isDestroyed }) {
            val wasTop = finished === stack.last()
            finished.pause().stop().destroy()
            stack.remove(finished)
            if (wasTop) stack.lastOrNull()?.restart()?.resume()
        }
    }

    /** The activity's window and any dialog windows over it, top-most last. */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).filter { it.isShown }
    }

    private fun all(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(all(view.getChildAt(i)))
    }

    private fun idName(view: View) =
        if (view.id > 0) try { app.resources.getResourceEntryName(view.id) } catch (e: Exception) { null } else null

    private fun find(key: String): View? = roots().reversed().asSequence().flatMap { all(it) }.firstOrNull {
        it.isShown && (idName(it) == key || (it as? TextView)?.text?.toString() == key)
    }

    private fun show() {
        println("== ${current()?.javaClass?.name ?: "(no activity)"}")
        for (root in roots()) for (view in all(root)) {
            if (!view.isShown) continue
            val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            val id = idName(view)
            if (text != null || id != null) println("  ${view.javaClass.simpleName} ${id ?: ""} ${text ?: ""}".trimEnd())
        }
    }

    private fun bridgeCall(method: String, args: List<String>) {
        val web = roots().asSequence().flatMap { all(it) }.filterIsInstance<WebView>().lastOrNull()
            ?: return println("no web view")
        val bridge = shadowOf(web).getJavascriptInterface("zocbostudyaos") ?: return println("no bridge")
        val target = bridge.javaClass.methods.first { it.name == method && it.parameterCount == args.size }
        println("bridge: ${target.invoke(bridge, *args.toTypedArray()) ?: ""}")
    }

    /** Draws the activity's window, then each dialog window over it where the window manager put it. */
    private fun screenshot(file: File) {
        val windows = roots()
        val base = windows.first()
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in windows) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            val left = if (root === base) 0 else maxOf(at[0], (base.width - root.width) / 2)
            val top = if (root === base) 0 else maxOf(at[1], (base.height - root.height) / 2)
            if (root !== base) canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate(left.toFloat(), top.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path}")
    }
}
