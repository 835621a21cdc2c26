/*
 * Drives the app's activities as a phone would, from a script on standard input, and prints what
 * each step leaves on screen. steps launches the launcher activity, then for each line performs
 * the action, lets settle run the main looper in 50 ms slices, and calls show to print every
 * window. settle passes each start the app asked for to follow and route, which either launch one
 * of the app's own activities onto stack or print an outside one. Finished activities go through
 * end, which hands results back through resultTo. Views are looked up across roots, the activity
 * window and its dialogs, by id entry name or by exact text.
 */
package app.start

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.service.notification.StatusBarNotification
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.ralrovel.eduzoneviewer.service.FCMService
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The phone's part of the app's start under Robolectric, and no more: it launches the manifest's
 * launcher activity, follows the activities the app starts (intent flags, launch modes and results
 * as the phone's activity manager handles them, in the app's one task), and reads one step a line
 * from standard input, printing the current activity and what shows after each:
 * `tap <id name or text>`, `type <id name> <text>`, `back`, `js <method> [args...]` (a call on the
 * page's JavaScript bridge), `open <uri>` (a link from another app), `push key=value...` (a data
 * message from Play services), `token <t>` (a new FCM token), `notification` (a tap on the newest
 * notification), `draw <id name> x,y x,y...` (a finger stroke), `wait <ms>`, `shot <file.png>`, `quit`.
 * Run through scripts/start.sh, which starts the backend stand-in first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class AppStart {
    /**
     * The application under test, whose start queue, package manager and system services all the
     * steps use.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The app's one task, bottom first; current() is its last entry, and launch and end keep the
     * lifecycle states in line with this order.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    /** Activities started for a result: the activity that asked, and the intent it started. */
    private val resultTo = HashMap<Activity, Pair<Activity, Intent>>()
    /** Notifications seen, by tag and id, the newest last. */
    private val notified = LinkedHashMap<String, Notification>()
    /**
     * How many toasts show has already printed, so each new toast is printed once.
     */
    private var toasts = 0

    @Test
    fun run() {
        try {
            steps()
        } catch (e: Throwable) {
            // An exception out of the app on the main thread: the phone hands it to the default handler.
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
            // Under main the handler ends the process first; without a handler, as in a plain
            // JUnit run, the rethrow makes the run fail with this exception.
            throw e
        }
    }

    private fun steps() {
        // The network has to look connected before the first activity is created, because that
        // activity may check connectivity at once.
        phoneOnline(app)
        // The launcher activity from the manifest; -1 means nobody waits for a result.
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null, -1)
        // A zero wait still runs one pass: due main-looper work, then any starts the first
        // activity asked for.
        settle(0)
        show()
        val input = System.`in`.bufferedReader()
        while (true) {
            // End of input ends the walk the same way quit does.
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val parts = line.split(" ")
            // Everything after the first word, such as the text for tap or the URI for open; empty
            // when the line has one word.
            val rest = line.substringAfter(' ', "")
            // After the app's last activity has finished, a step that acts on one has nothing to act on.
            if (current() == null && parts[0] in setOf("tap", "type", "back", "js", "draw", "shot")) println("no activity left")
            else when (parts[0]) {
                "tap" -> tap(rest)
                "type" -> find(parts[1])?.let { all(it).filterIsInstance<EditText>().firstOrNull() }
                    ?.setText(line.substringAfter(parts[1]).trim())
                    ?: println("no text field: ${parts[1]}")
                "back" -> roots().lastOrNull()?.takeIf { it !== current()?.window?.decorView }
                    // A dialog over the activity takes the back key first, as the focused window.
                    ?.let { dialog -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { dialog.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
                    ?: (current() as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                    ?: current()?.onBackPressed()
                "js" -> bridgeCall(parts[1], parts.drop(2))
                "open" -> route(Intent(Intent.ACTION_VIEW, Uri.parse(rest)).addCategory(Intent.CATEGORY_BROWSABLE), null, -1)
                "push" -> fcm { service ->
                    // Values may hold spaces: each runs up to the next " key=".
                    val data = Regex("""(\S+?)=(.*?)(?=\s+\S+=|$)""").findAll(rest).associate { it.groupValues[1] to it.groupValues[2] }
                    // Through the regex above, "push title=Hi there id=5" becomes the data map
                    // {title="Hi there", id="5"}, which is delivered as the message's data
                    // payload.
                    service.onMessageReceived(RemoteMessage.Builder("0@fcm.googleapis.com").setData(data).build())
                }
                "token" -> fcm { it.onNewToken(rest) }
                "notification" -> tapNotification()
                "draw" -> draw(parts[1], parts.drop(2))
                "wait" -> settle(parts.getOrNull(1)?.toLong() ?: 500)
                "shot" -> screenshot(File(rest))
                "quit" -> break
                else -> println("unknown step: $line")
            }
            // Every step, wait included, is followed by 200 ms more, so "wait 1000" runs the app
            // for about 1200 ms before the screen is printed.
            settle(200)
            show()
        }
    }

    companion object {
        /**
         * The start's entry (scripts/start.sh). The default handler is the phone runtime's: set before
         * the app starts, so Crashlytics wraps it. It prints the crash and ends the run with a failure.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            // Installed before JUnit starts the app, so whatever the app wraps the default handler
            // with still ends up here.
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.out.flush()
                System.err.println("FATAL EXCEPTION: ${thread.name}")
                e.printStackTrace()
                exitProcess(1)
            }
            // JUnitCore.main runs the class and then ends the process with a status taken from the
            // result.
            JUnitCore.main(AppStart::class.java.name)
        }

        /** The phone's network: connected with internet access, as Robolectric's default lacks it. */
        fun phoneOnline(context: android.content.Context) {
            // Capabilities are attached to the network Robolectric already reports as active, so
            // callers that ask for the active network's capabilities see internet access.
            val cm = context.getSystemService(android.net.ConnectivityManager::class.java)!!
            val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }
    }

    /**
     * The activity of the top controller, or null once the stack is empty.
     */
    private fun current(): Activity? = stack.lastOrNull()?.get()

    /**
     * Reads the androidx lifecycle state; the cast throws for an activity that is not a
     * LifecycleOwner.
     */
    private fun Activity.at(state: Lifecycle.State) = (this as LifecycleOwner).lifecycle.currentState.isAtLeast(state)

    /** An intent the app (or another app) starts: the app's own activities run here, others are only named. */
    private fun route(intent: Intent, starter: Activity?, requestCode: Int) {
        // An explicit component wins; otherwise the manifest is searched the way startActivity
        // would, with MATCH_DEFAULT_ONLY.
        val target = intent.component ?: app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo?.let { ComponentName(it.packageName, it.name) }
        // The app's own activity is launched from a copy that names the component, and the
        // untouched intent is kept as the request that a result is matched against.
        if (target?.packageName == app.packageName) return launch(Intent(intent).setComponent(target), starter, requestCode, intent)
        // Another app's activity is only named, with its action and URI, for the printed log.
        println("external: ${intent.action} ${intent.data ?: ""}")
        // The user comes back from the other app with nothing chosen.
        if (starter != null && requestCode >= 0) shadowOf(starter).receiveResult(intent, Activity.RESULT_CANCELED, null)
    }

    /** Starts an activity as the phone does with the intent's flags and the manifest's launch mode. */
    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent, starter: Activity?, requestCode: Int, request: Intent = intent) {
        // PhoneWalkTest reads these lines to learn the order of starts.
        println("start: ${intent.component!!.shortClassName} ${intent.data ?: ""}".trimEnd())
        val flags = intent.flags
        // Single-top comes from either the intent flag or the manifest's launch mode.
        val singleTop = flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 ||
            app.packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Only NEW_TASK together with CLEAR_TASK empties the task; it is ended top first, and
        // nothing is resumed in between.
        if (flags and newTask == newTask) stack.reversed().forEach { end(it, resumeNext = false) }
        // The topmost instance of the same class, matched by class name.
        val same = stack.lastOrNull { it.get().javaClass.name == intent.component!!.className }
        // With CLEAR_TOP, every activity above that instance ends. The instance itself ends too
        // unless it is single-top, so a new one is built in its place; for example, Main / My /
        // Web with Main relaunched leaves an empty stack and then a fresh Main.
        if (same != null && flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            stack.subList(stack.indexOf(same) + 1, stack.size).reversed().forEach { end(it, resumeNext = false) }
            if (!singleTop) end(same, resumeNext = false)
        }
        val top = stack.lastOrNull()
        // A single-top activity already on top is reused instead of stacked again.
        if (singleTop && top != null && top.get().javaClass.name == intent.component!!.className) {
            // The running instance gets the intent: paused (or brought back) around onNewIntent.
            println("new intent: ${top.get().javaClass.simpleName}")
            if (top.get().at(Lifecycle.State.RESUMED)) top.pause()
            top.newIntent(intent)
            if (!top.get().at(Lifecycle.State.STARTED)) top.restart()
            top.resume()
            return
        }
        // The phone's order is kept: the old top pauses, the new one is created through resume by
        // setup, and only then does the old one stop.
        if (top?.get()?.at(Lifecycle.State.RESUMED) == true) top.pause()
        val started = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        stack.add(started)
        // Keyed by the new activity, so end can return its result to the activity that asked.
        if (starter != null && requestCode >= 0) resultTo[started.get()] = starter to request
        if (top?.get()?.at(Lifecycle.State.STARTED) == true) top.stop()
    }

    /** Finishes and destroys an activity; its result goes to the activity that started it for one. */
    private fun end(controller: ActivityController<out Activity>, resumeNext: Boolean) {
        // Order matters here. The activity finishes and pauses, then leaves the stack. Its result
        // reaches the starter's onActivityResult before that starter resumes, and the ending
        // activity stops and is destroyed only after the next one shows.
        val activity = controller.get()
        if (!activity.isFinishing) activity.finish()
        if (activity.at(Lifecycle.State.RESUMED)) controller.pause()
        stack.remove(controller)
        resultTo.remove(activity)?.let { (starter, request) ->
            if (!starter.isDestroyed) shadowOf(starter).receiveResult(request, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        }
        // resumeNext is false while launch clears several activities in a row, so those in between
        // are never brought back.
        stack.lastOrNull()?.takeIf { resumeNext && !it.get().at(Lifecycle.State.RESUMED) }?.let {
            if (!it.get().at(Lifecycle.State.STARTED)) it.restart()
            it.resume()
        }
        if (activity.at(Lifecycle.State.STARTED)) controller.stop()
        controller.destroy()
    }

    /** Runs the main looper while background work (network, timers) goes on, then follows navigation. */
    private fun settle(millis: Long) {
        // The run is split into slices of at most 50 ms. Each slice sleeps in real time, so
        // network threads progress, and advances the looper's clock by the same amount. For
        // example, "wait 6000" makes 120 slices; a zero wait makes one slice that sleeps nothing.
        var left = millis
        do {
            val step = minOf(left, 50)
            if (step > 0) Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
            // Starts and finishes are handled after every slice, so activities change mid-wait
            // just as the looper's timers fire.
            follow()
        } while (left > 0)
    }

    private fun follow() {
        while (true) {
            // Both queues hold every start; the one for results also has the request code.
            val started = shadowOf(app).nextStartedActivityForResult ?: break
            // Pops the same start from the plain queue, so the two queues stay in step.
            shadowOf(app).nextStartedActivity
            // A start is credited to the activity on top when it is taken.
            route(started.intent, current(), started.requestCode)
            // The new activity's posted work runs before the next queued start is routed.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // filter copies the list first, because end removes from stack; these are activities that
        // called finish themselves.
        for (finished in stack.filter { it.get().isFinishing }) end(finished, resumeNext = true)
    }

    /** The current activity's window and the dialog windows over it, top-most last. */
    private fun roots(): List<View> {
        // The window manager's list of every root view, read by reflection since it is not public;
        // a view is kept if it shows and is the activity's window or belongs to a context that
        // unwraps to the activity.
        val top = current() ?: return emptyList()
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        // Dialogs shown while the activity was created are added before its window, yet lie over it.
        return (field.get(instance) as List<View>).filter { it.isShown && (it === top.window.decorView || owner(it.context) === top) }
            .sortedBy { it !== top.window.decorView }
    }

    /**
     * Unwraps context wrappers, such as a dialog's themed context, until an Activity or a context
     * that wraps nothing.
     */
    private fun owner(context: Context): Context =
        if (context is ContextWrapper && context !is Activity && context.baseContext != null) owner(context.baseContext) else context

    /**
     * Depth-first with each parent before its children, so output follows the view tree's order.
     */
    private fun all(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(all(view.getChildAt(i)))
    }

    /**
     * Only positive ids; an id with no resource entry, such as a generated one, makes the lookup
     * throw and gives null.
     */
    private fun idName(view: View) =
        if (view.id > 0) try { app.resources.getResourceEntryName(view.id) } catch (e: Exception) { null } else null

    /**
     * The view with that id name or text that a finger can reach (not under a modal dialog); one on
     * screen first (a pager keeps pages off screen too).
     */
    private fun find(key: String): View? {
        // false sorts before true, so views with a visible rectangle come first, and the stable
        // sort keeps tree order among equals.
        fun match(root: View) = all(root).filter {
            it.isShown && (idName(it) == key || (it as? TextView)?.text?.toString() == key)
        }.sortedBy { !it.getGlobalVisibleRect(Rect()) }.firstOrNull()
        // The top-most window is searched first.
        for (window in roots().reversed()) {
            match(window)?.let { return it }
            // A window that takes every touch (a modal dialog) keeps the finger from those below it.
            val flags = (window.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0
            // A window with neither flag is touch-modal: the search stops there. The message is
            // printed only when some window holds the key, and otherwise tap reports "no view".
            if (flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) {
                if (roots().any { match(it) != null }) println("under a dialog: $key")
                return null
            }
        }
        return null
    }

    /**
     * A finger's tap on the nearest clickable view from the matched one outwards (disabled, nothing
     * happens): scrolled into sight, touched in its middle through its window, which hands the touch
     * on as the phone does. A view that is 0 px, off the screen or under one that takes the touch is not reached.
     */
    private fun tap(key: String) {
        val view = find(key) ?: return println("no view: $key")
        // Walks up the parents to the first clickable one, so text inside a clickable row taps the
        // row.
        val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }
            ?: return println("not clickable: $key")
        if (!target.isEnabled) return println("disabled: ${idName(target) ?: key}")
        // Scrolling parents bring the view into sight at once, before its position is read.
        target.requestRectangleOnScreen(Rect(0, 0, target.width, target.height), true)
        if (target.width == 0 || target.height == 0) return println("0 px: $key")
        // The middle in window coordinates; for example, a box of 20,100 to 120,148 is touched at
        // 70,124.
        val (x, y) = box(target).let { it.exactCenterX() to it.exactCenterY() }
        val window = target.rootView
        // Measured against the window's root view, the area that receives the touch.
        if (x < 0 || y < 0 || x >= window.width || y >= window.height) return println("off screen: $key")
        val down = SystemClock.uptimeMillis()
        // Every event of the tap shares one down time, as one gesture.
        fun touch(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).let {
            it.source = InputDevice.SOURCE_TOUCHSCREEN
            window.dispatchTouchEvent(it)
            it.recycle()
        }
        touch(MotionEvent.ACTION_DOWN)
        // In a scrolling container the view shows itself pressed once the tap timeout has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout().toLong()))
        // The target not being pressed means the down went elsewhere, for example to a view drawn
        // over it. The cancel clears whatever took the touch.
        if (!target.isPressed) {
            touch(MotionEvent.ACTION_CANCEL)
            return println("not reached by a touch: $key")
        }
        touch(MotionEvent.ACTION_UP)
    }

    /**
     * Controls and texts that show yet a finger or eye cannot find: 0 px, or past the edge of a
     * container that holds them (up to the one that scrolls that way) or of their window.
     */
    private fun misplaced(root: View) = all(root).filter {
        // Web views are skipped, since their page is not made of views; only clickable views and
        // views with non-empty text are checked.
        it.isShown && it !is WebView && (it.isClickable || !(it as? TextView)?.text.isNullOrEmpty())
    }.mapNotNull { view ->
        val name = idName(view) ?: (view as? TextView)?.text ?: view.javaClass.simpleName
        val box = box(view)
        // Each ancestor up to, but not including, the first that scrolls on that axis must hold
        // the view's box on that axis. The window's root is one such ancestor, so a row scrolled
        // out of a list passes, while a text clipped by a fixed parent or by the window edge does
        // not.
        fun held(across: Boolean) = generateSequence(view.parent as? View) { it.parent as? View }
            .takeWhile { !scrolls(it, across) }
            .all { box(it).let { holder -> if (across) box.left >= holder.left && box.right <= holder.right else box.top >= holder.top && box.bottom <= holder.bottom } }
        when {
            view.width == 0 || view.height == 0 -> "0 px: $name"
            !held(across = true) || !held(across = false) -> "off screen: $name"
            else -> null
        }
    }

    /**
     * Window coordinates plus the laid-out size, the same frame as the window's touch coordinates.
     */
    private fun box(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /**
     * A RecyclerView counts only in the direction its layout manager scrolls; with no manager it
     * does not scroll.
     */
    private fun scrolls(view: View, across: Boolean) = when (view) {
        is HorizontalScrollView -> across
        is ScrollView, is NestedScrollView -> !across
        is RecyclerView -> view.layoutManager?.let { if (across) it.canScrollHorizontally() else it.canScrollVertically() } == true
        else -> false
    }

    /** A stroke by finger (or `stylus`): down at the first point, moves, up at the last, in the view's own coordinates. */
    private fun draw(key: String, args: List<String>) {
        val tool = MotionEvent.PointerProperties().apply {
            toolType = if (args.firstOrNull() == "stylus") MotionEvent.TOOL_TYPE_STYLUS else MotionEvent.TOOL_TYPE_FINGER
        }
        // Each point is "x,y"; the stylus word is not a point.
        val xy = args.filter { it != "stylus" }.map { p -> p.split(',').let { it[0].toFloat() to it[1].toFloat() } }
        val view = find(key) ?: return println("no view: $key")
        val down = SystemClock.uptimeMillis()
        // The first point is the down, the last is the up, and the points in between are moves;
        // with one point, down and up land on the same spot.
        val events = listOf(MotionEvent.ACTION_DOWN to xy.first()) +
            xy.drop(1).dropLast(1).map { MotionEvent.ACTION_MOVE to it } + (MotionEvent.ACTION_UP to xy.last())
        events.forEachIndexed { i, (action, at) ->
            val coords = MotionEvent.PointerCoords().apply { x = at.first; y = at.second; pressure = 1f; size = 1f }
            // One pointer, 16 ms between events, sent to the view itself, so the coordinates are
            // the view's own and no window dispatch decides who gets the touch.
            val event = MotionEvent.obtain(down, down + 16L * i, action, 1, arrayOf(tool), arrayOf(coords), 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** Hands something to the app's messaging service as Play services does; the service stops afterwards. */
    private fun fcm(deliver: (FCMService) -> Unit) {
        // create runs the service's onCreate before the message arrives, as a real start would.
        val service = Robolectric.buildService(FCMService::class.java).create()
        deliver(service.get())
        // Destroy is posted, so it runs at the next settle, after the work the delivery posted
        // before it.
        Handler(Looper.getMainLooper()).post { service.destroy() }
    }

    /** The user taps the newest notification: its content intent is sent; an auto-cancel one goes away. */
    private fun tapNotification() {
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // Ranked by when show first recorded each notification; one show has not recorded yet gets
        // -1 and ranks oldest.
        val newest = manager.activeNotifications.maxByOrNull { notified.keys.indexOf(key(it)) }
            ?: return println("no notification")
        newest.notification.contentIntent?.send() ?: println("no content intent")
        // An auto-cancel notification is removed by the same tag and id it was posted with.
        if (newest.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(newest.tag, newest.id)
    }

    private fun key(posted: StatusBarNotification) = "${posted.tag}:${posted.id}"

    private fun show() {
        // The header names the current activity in full, then the task bottom first.
        println("== ${current()?.javaClass?.name ?: "(no activity)"} (stack: ${stack.joinToString(" / ") { it.get().javaClass.simpleName }})")
        val windows = roots()
        for (root in windows) for (view in all(root)) {
            if (!view.isShown) continue
            val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            val id = idName(view)
            if (text != null || id != null) println("  ${view.javaClass.simpleName} ${id ?: ""} ${text ?: ""}".trimEnd())
        }
        // Indented by two spaces, which PhoneWalkTest's fault pattern allows for.
        windows.flatMap { misplaced(it) }.forEach { println("  $it") }
        // The last web view found is the top-most one, and the URL printed is the last one loaded
        // into it.
        windows.flatMap { all(it).toList() }.filterIsInstance<WebView>().lastOrNull()
            ?.let { shadowOf(it).lastLoadedUrl }?.let { println("  url: $it") }
        // Only a toast newer than the last printed one is shown; a toast with a custom view is
        // read from the texts in that view.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            val toast = ShadowToast.getLatestToast()
            @Suppress("DEPRECATION")
            val text = ShadowToast.getTextOfLatestToast()
                ?: toast.view?.let { v -> all(v).mapNotNull { (it as? TextView)?.text }.joinToString(" ") }
            println("  toast: $text")
        }
        for (posted in app.getSystemService(NotificationManager::class.java)!!.activeNotifications) {
            // Compared by identity: a notification reposted under the same tag and id is a new
            // object, so it is printed again.
            if (notified[key(posted)] === posted.notification) continue
            // Removing before putting moves the key to the end of the LinkedHashMap, which is the
            // order tapNotification ranks by.
            notified.remove(key(posted))
            notified[key(posted)] = posted.notification
            val extras = posted.notification.extras
            println("  notification: ${extras.getCharSequence(Notification.EXTRA_TITLE)} | ${extras.getCharSequence(Notification.EXTRA_TEXT)}")
        }
    }

    /**
     * Calls a method on the page's JavaScript interface as page script would, with the arguments
     * as strings from the step.
     */
    private fun bridgeCall(method: String, args: List<String>) {
        val web = roots().asSequence().flatMap { all(it) }.filterIsInstance<WebView>().lastOrNull()
            ?: return println("no web view")
        val bridge = shadowOf(web).getJavascriptInterface("zocbostudyaos") ?: return println("no bridge")
        // The first public method with this name and as many parameters as there are arguments.
        val target = bridge.javaClass.methods.firstOrNull { it.name == method && it.parameterCount == args.size }
            ?: return println("no bridge method $method with ${args.size} arguments")
        // The page's values arrive as the method's parameter types, as the WebView converts them.
        val values = target.parameterTypes.zip(args).map<Pair<Class<*>, String>, Any> { (type, arg) ->
            when (type.kotlin.javaObjectType) {
                Int::class.javaObjectType -> arg.toInt()
                Long::class.javaObjectType -> arg.toLong()
                Boolean::class.javaObjectType -> arg.toBoolean()
                Double::class.javaObjectType -> arg.toDouble()
                Float::class.javaObjectType -> arg.toFloat()
                else -> arg
            }
        }
        // The method's return value is printed, or nothing when it returns null or nothing.
        println("bridge: ${target.invoke(bridge, *values.toTypedArray()) ?: ""}")
    }

    /** Draws the activity's window, then each dialog window over it where the window manager put it. */
    private fun screenshot(file: File) {
        val windows = roots()
        // roots puts the activity's window first; the dialogs follow in order.
        val base = windows.first()
        // At least 1 px each way, since a bitmap cannot be created with a zero size.
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in windows) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            // The window manager keeps a window that may not pass the screen's edge on the screen.
            val left = if (root === base) 0 else maxOf(at[0], (base.width - root.width) / 2).coerceAtMost(maxOf(0, base.width - root.width))
            val top = if (root === base) 0 else maxOf(at[1], (base.height - root.height) / 2)
            // The dim goes over everything already drawn, so each dialog sits above a shaded
            // layer.
            if (root !== base) canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate(left.toFloat(), top.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        // The parent folders are made first, so a new path works.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path}")
    }
}
