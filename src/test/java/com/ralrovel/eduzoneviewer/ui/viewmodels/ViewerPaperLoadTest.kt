/*
 * Runs ViewerViewModel's paper load end to end over HTTP against app.data.BackendServer, which is
 * started once for the whole class. viewModel assembles the graph with real Retrofit, an in-memory
 * Room database and the real repositories. awaitMain pumps the main looper because results reach
 * LiveData from other threads. The test loads the paper's data, then switches to page mode to
 * download the PDF, then to question mode to download the images. It waits on each state before
 * checking the files on disk.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import androidx.room.Room
import app.data.AuthPrefs
import app.data.ImageDownloader
import app.data.LoginRepository
import app.data.SearchRepository
import app.data.SettingRepository
import app.data.idleUntil
import app.exam.NetworkApi
import app.melrolor.TrackerRepository
import app.melrolor.source.DrawingDispatcher
import app.melrolor.source.DrawingStore
import app.melrolor.source.LocalDrawingSource
import app.melrolor.source.RemoteDrawingSource
import app.network.ApiCaller
import app.pdf.PdfRenderHelper
import app.tracker.TrackerRetriver
import com.orhanobut.hawk.Hawk
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.local.database.DrawDatabase
import app.draw.LocalDrawRepository
import com.ralrovel.eduzoneviewer.modules.HeaderInterceptor
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawingInfoRepository
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/** The viewer's paper load against the backend stand-in: pdfPath, the PDF into filesDir/temp, question images into filesDir/images. */
@RunWith(RobolectricTestRunner::class)
class ViewerPaperLoadTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = app.data.BackendServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = app.data.BackendServer.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** The graph's wiring (ViewModelCImpl) by hand, with the real repositories over the stand-in. */
    private fun viewModel(): ViewerViewModel {
        Hawk.init(app).build()
        // Each call gets a new app id from nanoTime, so successive view models never reuse one.
        Hawk.put("PREF_APP_ID", "viewer-device-${System.nanoTime()}")
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(AuthPrefs())).build()
        val api = Retrofit.Builder().baseUrl(app.getString(R.string.live_dot_com_base_url)).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(NetworkApi::class.java)
        val caller = object : ApiCaller {}
        // Room otherwise rejects queries on the main thread, which is where this test runs.
        val db = Room.inMemoryDatabaseBuilder(app, DrawDatabase::class.java).allowMainThreadQueries().build()
        // One LocalDrawRepository backs all four drawing sources, so they share the same tables.
        val local = LocalDrawRepository(db.drawDao())
        // The same tracker is passed to the drawing, login and tracker repositories.
        val tracker = TrackerRetriver(api, AuthPrefs())
        val drawing = DrawingInfoRepository(api, LocalDrawingSource(local), RemoteDrawingSource(local),
            DrawingDispatcher(local), DrawingStore(local), tracker)
        return ViewerViewModel(PdfRenderHelper(Dispatchers.IO), drawing, SearchRepository(api, caller), ImageDownloader(),
            SettingRepository(api, caller), LoginRepository(api, tracker), TrackerRepository(api, tracker))
    }

    /** Runs the main looper until [done] holds (network and IO work finish on other threads). */
    private fun awaitMain(done: () -> Boolean) {
        // idleUntil returns false when done never held within its limit, and the test then fails
        // instead of reading a null state.
        if (!idleUntil(200, done)) throw AssertionError("timed out")
    }

    @Test
    fun paperLoadsItsPdfAndQuestionImages() {
        val vm = viewModel()
        // Set first; the downloaded PDF's parent folder is later checked against this one.
        vm.pdfFileDirectory = File(app.filesDir, "temp").apply { mkdirs() }.path

        vm.requestViewerData("1001", "PDF", "", "")
        // zoomState turning non-null marks the paper data as loaded.
        awaitMain { vm.zoomState.value != null }
        val paper = vm.zoomState.value!!.pdfInfo
        // The paper's title becomes the draft note, and each question gets one section.
        assertEquals(paper.viewerTitle, vm.draftNote)
        assertEquals(paper.qstList.size, vm.paperSections.size)
        // Every question has an image path, which is the condition hasQuestionImages checks for
        // question mode.
        assertTrue(paper.qstList.isNotEmpty() && paper.qstList.all { it.qstImgPath.isNotEmpty() })

        // Page mode: the PDF goes to filesDir/temp and its pages become the primary items.
        vm.loadPageType(true, paper.pdfPath)
        awaitMain { vm.pdfFileState.value != null }
        // pdfFileState pairs the saved file with the page-type flag that was passed in.
        val (pdf, pageType) = vm.pdfFileState.value!!
        assertTrue(pageType)
        assertEquals(File(app.filesDir, "temp"), pdf.parentFile)
        assertTrue(vm.secondaryPageCount > 0)
        // The PDF's page count fills both secondaryPageCount and the secondaryPages list.
        assertEquals(vm.secondaryPageCount, vm.secondaryPages.size)

        // Question mode: every question image into filesDir/images, in question order.
        vm.fetchQuestionImages(app)
        awaitMain { vm.paperListState.value != null }
        // getOrThrow rethrows a failed download, so the test fails with its cause.
        val paths = vm.paperListState.value!!.getOrThrow()
        assertEquals(paper.qstList.size, paths.size)
        // length() > 0 also rules out files that were created but never written.
        assertTrue(paths.all { File(it).parentFile == File(app.filesDir, "images") && File(it).length() > 0 })
    }
}
