/*
 * Signs in by running the login action straight against the server. It then opens the viewer with
 * the extras the portal's bridge sends and drives the looper until the questions and PDF pages are
 * ready. The tests check several behaviours: counting when the two loads meet, both modes being
 * ready when the loads finish in a forced order, the drawing tools, the dialog on leaving after
 * drawing, and the adapter handed to printing. A shadowed PrintManager records the adapter instead
 * of printing. One test fixes the order of the loads by holding the PDF download in a custom
 * ProxySelector.
 */
package com.ralrovel.eduzoneviewer.ui.activities

import adapters.BitmapPrintAdapter
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.view.MotionEvent
import android.view.View
import app.common.DateUtils
import app.data.AuthPrefs
import app.data.BackendServer
import app.data.LoginRepository
import app.exam.NetworkApi
import app.start.AppStart
import app.tracker.TrackerRetriver
import com.orhanobut.hawk.Hawk
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.modules.HeaderInterceptor
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginAction
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ui.fragments.PdfEditorFragment
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The viewer opened as the portal's bridge call opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ViewerJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = BackendServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = BackendServer.stop()
    }

    /** The phone's print service: keeps what the app hands it. */
    @Implements(PrintManager::class)
    class RecordingPrintManager {
        @Implementation
        fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
            // Stored in the companion because Robolectric creates the shadow instance, and the
            // test cannot reach it; null is returned since no print job exists.
            printed = adapter
            return null
        }

        companion object {
            /**
             * Held statically, so the test can read what the shadow received.
             */
            var printed: PrintDocumentAdapter? = null
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun signIn(id: String, password: String) {
        // Builds its own client with the same header interceptor the app uses, fresh for each
        // sign-in.
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(AuthPrefs())).build()
        val api = Retrofit.Builder().baseUrl(app.getString(R.string.live_dot_com_base_url)).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(NetworkApi::class.java)
        // runBlocking waits until the suspending login has finished, so the test goes on signed
        // in.
        runBlocking { LoginAction(LoginViewModel(LoginRepository(api, TrackerRetriver(api, AuthPrefs())), AuthPrefs()), id, password)() }
    }

    /**
     * Each turn sleeps real time so background threads progress, then idles 50 ms of looper time.
     * done is checked before every turn, and the method returns silently when time is up.
     */
    private fun runUntil(millis: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Opens [paper] as the bridge's openViewer does and waits for its questions and PDF pages. */
    private fun openViewer(paper: String): ViewerActivity {
        AppStart.phoneOnline(app)
        val intent = Intent(app, ViewerActivity::class.java).putExtra("EXTRA_PDF_EX_PAPR_NO", paper)
            .putExtra("EXTRA_PDF_FILE_TYPE", "pdf").putExtra("EXTRA_PDF_SHORT_URL", "")
            .putExtra("EXTRA_PDF_PRIMARY_KEY", "").putExtra("EXTRA_PDF_IS_TOAST", "N")
        val viewer = Robolectric.buildActivity(ViewerActivity::class.java, intent).setup().get()
        // Ready means the questions are counted, the page bitmaps decoded and the current page
        // fragment holds its bitmap; on timeout, the tests' own assertions fail.
        runUntil(20_000) { viewer.viewModel.questionCount > 0 && viewer.viewModel.pageBitmaps.isNotEmpty() && shownPage(viewer)?.cachedBitmap != null }
        return viewer
    }

    private fun shownPage(viewer: ViewerActivity) =
        viewer.supportFragmentManager.findFragmentByTag("f${viewer.binding.commonPager.currentItem}") as? PdfEditorFragment

    @Test
    fun questionsCountOnceWhenTheImagesAndThePdfBothArrive() {
        signIn("student1", "pass1234")
        val viewer = openViewer("1002")
        // The decode that the PDF's arrival starts when the images' own has not run yet.
        viewer.viewModel.loadQuestionBitmaps(viewer.viewModel.questionImagePaths)
        // A condition that is never true makes runUntil run the looper for the full second.
        runUntil(1_000) { false }
        // Paper 1002 has three questions; counting them twice would give more.
        assertEquals(3, viewer.viewModel.questionCount)
        assertEquals(3, viewer.binding.commonPager.adapter?.itemCount)
    }

    @Test
    fun viewerEndsReadyInBothModesWhenTheImagesAreDecodedBeforeThePdfIsSaved() {
        signIn("student1", "pass1234")
        // The PDF's download waits at its proxy lookup until the question images are decoded: OkHttp
        // asks for the origin only, and loadPageType's client is the one built from here on (the
        // images go through URLConnection with their paths, the API client was built before).
        val decoded = CountDownLatch(1)
        // Kept for the finally block, since the default selector is global to the JVM.
        val system = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            // Every lookup gets a direct connection. Only an http lookup for the root path blocks,
            // until the latch opens or 20 s pass.
            override fun select(uri: URI): List<Proxy> =
                listOf(Proxy.NO_PROXY).also { if (uri.scheme == "http" && uri.path == "/") decoded.await(20, TimeUnit.SECONDS) }
            // Connection failures are ignored.
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) = Unit
        })
        try {
            AppStart.phoneOnline(app)
            val intent = Intent(app, ViewerActivity::class.java).putExtra("EXTRA_PDF_EX_PAPR_NO", "1002")
                .putExtra("EXTRA_PDF_FILE_TYPE", "pdf").putExtra("EXTRA_PDF_IS_TOAST", "N")
            val viewer = Robolectric.buildActivity(ViewerActivity::class.java, intent).setup().get()
            runUntil(20_000) { viewer.viewModel.questionBitmaps.isNotEmpty() }
            // The download is held, so no PDF file exists yet, although the question images are
            // already decoded.
            assertTrue(!viewer.viewModel.hasPdfFile)
            // Releases the held download.
            decoded.countDown()
            runUntil(20_000) { viewer.viewModel.pageBitmaps.isNotEmpty() && shownPage(viewer)?.cachedBitmap != null }
            // An extra second lets work queued after the last load finish before the checks.
            runUntil(1_000) { false }
            // No window is left over the viewer, and both modes show their thumbnails.
            assertEquals(null, viewer.supportFragmentManager.findFragmentByTag("ApiLoadingDialog"))
            viewer.binding.viewerPageButton.performClick()
            // Page mode lists the PDF's three pages, and question mode below lists the three
            // questions.
            assertEquals(3, viewer.binding.pdfRecyclerView.adapter?.itemCount)
            viewer.binding.viewerQuestionButton.performClick()
            assertEquals(3, viewer.binding.questionRecyclerView.adapter?.itemCount)
        } finally {
            ProxySelector.setDefault(system)
        }
    }

    @Test
    fun questionModeIsReadyForAFingerWhenItsImagesArrive() {
        signIn("student1", "pass1234")
        val viewer = openViewer("1001")
        runUntil(1_000) { false }
        // The images' loading dialog is gone and the drawing tools can be tapped.
        assertEquals(null, viewer.supportFragmentManager.findFragmentByTag("ApiLoadingDialog"))
        assertTrue(viewer.binding.modeHand.isEnabled)
    }

    @Test
    fun eachPenTypeButtonPicksItsOwnTool() {
        signIn("student1", "pass1234")
        val viewer = openViewer("1001")
        runUntil(1_000) { false }
        // Hand mode is switched on before any pen button is used.
        viewer.binding.modeHand.performClick()
        // DrawPaint.type: 1 pen, 2 marker, 3 eraser.
        for ((button, type) in listOf(R.id.type_pen to 1, R.id.type_marker to 2, R.id.type_eraser to 3)) {
            // A second of looper time before each tap clears the double-tap guard left by the
            // previous tap.
            runUntil(1_000) { false }
            viewer.binding.penOnly.performClick()
            // penSizePopup is set by the penOnly click; the !! fails if that tap did not open it.
            viewer.penSizePopup!!.contentView.requireViewById<View>(button).performClick()
            // paintState holds the chosen paint, and its type must match the button just tapped.
            assertEquals(type, viewer.viewModel.paintState.value!!.type)
        }
    }

    @Test
    fun leavingAfterDrawingWithAnExpiredTicketShowsDoNotSave() {
        signIn("student2", "pass5678")
        val viewer = openViewer("1001")
        // Past the buttons' double-tap guard (its clock starts near 0 here).
        runUntil(1_000) { false }
        viewer.binding.modeHand.performClick()
        val drawView = shownPage(viewer)!!.binding.drawView
        // All events share one timestamp: down at x 40, moves to 80 and 120, then up at 120, all
        // at y 60, giving one stroke across the page.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 40f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 120f)
            .forEach { (action, x) -> drawView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 60f, 0)) }
        // Leaving goes through the back dispatcher, as the system back button would.
        viewer.onBackPressedDispatcher.onBackPressed()
        runUntil(5_000) { viewer.supportFragmentManager.findFragmentByTag("DoNotSaveDialog") != null }
        assertNotNull(viewer.supportFragmentManager.findFragmentByTag("DoNotSaveDialog"))
    }

    @Test
    @Config(shadows = [RecordingPrintManager::class])
    fun printingWithHandwritingHandsThePageImageToThePrintManager() {
        signIn("student1", "pass1234")
        // Stores today's date under the print confirmation key before the viewer opens.
        Hawk.put("PREF_PRINT_CONFIRM", DateUtils.getToday())
        val viewer = openViewer("1001")
        runUntil(1_000) { false }
        viewer.binding.icPrintBtn.performClick()
        // Waits until the sheet's view exists, not just the fragment, so the button lookup below
        // works.
        runUntil(2_000) { viewer.supportFragmentManager.findFragmentByTag("PrintBottomSheet")?.view != null }
        // The sheet opens with handwriting chosen.
        viewer.supportFragmentManager.findFragmentByTag("PrintBottomSheet")!!.requireView()
            .requireViewById<View>(R.id.print_select_ok).performClick()
        runUntil(2_000) { RecordingPrintManager.printed != null }
        // With handwriting chosen, the page must be handed over as a BitmapPrintAdapter.
        assertTrue(RecordingPrintManager.printed is BitmapPrintAdapter)
    }
}
