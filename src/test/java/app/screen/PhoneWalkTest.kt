/*
 * Feeds a scripted walk to AppStart through standard input, runs it in this process as a JUnit
 * run, and checks what it printed. The backend runs only around the run, and the standard streams
 * are swapped for the run and always put back. The test needs three things from the output: a
 * successful run, no step fault reported, and the app's activities started in the expected order.
 */
package app.screen

import app.data.BackendServer
import app.start.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.JUnitCore
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * The start on a phone of 360 by 740 dp (AppStart's screen), walked by touch from the first screen:
 * the portal's consent dialog, a tab, My page, sign-in, My page's list, and the viewer's tools and
 * pages. Each tap touches the control's middle through its window; after each step every control
 * and text that shows must have a size and lie on its window.
 */
class PhoneWalkTest {
    @Test
    fun everyControlOnTheWayInShowsAndTakesATouch() {
        val steps = listOf(
            "wait 6000", "tap Disagree", "tap ic_storage_btn", "wait 1500", "tap go_back",
            "tap ic_my_btn", "wait 2000", "tap Log in", "wait 2000", "type login_id student1",
            "type login_pw pass1234", "tap enter_login", "wait 5000", "tap ic_my_btn", "wait 3000",
            "tap Notices", "wait 1500", "tap go_back", "tap Log out", "tap Cancel", "tap action_home",
            "wait 1000", "js openViewer 1002 pdf s 1002", "wait 8000", "tap Disagree", "tap mode_hand",
            "tap pen_size", "tap pen_size3", "tap viewer_page_btn", "wait 1000", "tap Analysis", "wait 4000",
        )
        // The backend stands in for the server the app calls and has to answer before the first
        // screen loads.
        BackendServer.start()
        val out = ByteArrayOutputStream()
        val (stdin, stdout) = System.`in` to System.out
        // Each step becomes one input line, and the final newline ends the last one; once the
        // input runs out, readLine in AppStart returns null and the walk ends.
        System.setIn(steps.joinToString("\n", postfix = "\n").byteInputStream())
        // An auto-flushing stream, so every println from AppStart reaches the buffer even if the
        // run ends abruptly.
        System.setOut(PrintStream(out, true))
        val result = try {
            JUnitCore.runClasses(AppStart::class.java)
        } finally {
            // Done in finally, so a failing run still gives back the console streams and stops the
            // backend before the assertions report.
            System.setIn(stdin)
            System.setOut(stdout)
            BackendServer.stop()
        }
        val lines = out.toString().lines()
        // The failure traces become the assertion message, so an exception out of the app shows
        // its stack.
        assertTrue(result.failures.joinToString { it.trace }, result.wasSuccessful())
        // These prefixes are the ones tap and misplaced print; the leading whitespace admits the
        // two-space indent that show adds to misplaced lines.
        val faults = Regex("^\\s*(no view|not clickable|disabled|under a dialog|0 px|off screen|not reached by a touch):")
        assertEquals(emptyList<String>(), lines.filter { faults.containsMatchIn(it) })
        // Each "start: " line is printed by launch for a new activity; a reuse through onNewIntent
        // prints "new intent" and is not counted, so the second MyActivity here is a fresh
        // instance.
        assertEquals(
            listOf("SplashActivity", "NewMainActivity", "WebViewActivity", "MyActivity", "LoginActivity", "NewMainActivity",
                "MyActivity", "WebViewActivity", "NewMainActivity", "ViewerActivity", "QuestionAnalysisActivity"),
            lines.filter { it.startsWith("start: ") }.map { it.substringAfterLast('.') },
        )
    }
}
