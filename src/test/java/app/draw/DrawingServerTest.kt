/*
 * Runs a drawing round trip under Robolectric against the backend server process that
 * BackendServer starts once per class. Each test logs in over real Retrofit and OkHttp, builds the
 * drawing controller over an in-memory Room database, saves strokes with SaveDrawInfoCoroutine,
 * and reads them back through the controller or ViewDrawFragmentViewModel. A page number taken
 * from the clock keeps one run's saves apart from data left by earlier runs on the same server.
 * The last test shows the load falling back to the Room copy when the server replies with an
 * error.
 */
package app.draw

import android.graphics.Color
import android.os.Looper
import androidx.room.Room
import app.coroutines.SaveDrawInfoCoroutine
import app.data.AuthPrefs
import app.data.LoginRepository
import app.exam.NetworkApi
import app.entity.DrawEntity
import app.melrolor.DrawPath
import app.melrolor.RecordingPath
import app.melrolor.source.DrawingDispatcher
import app.melrolor.source.DrawingStore
import app.melrolor.source.LocalDrawingSource
import app.melrolor.source.RemoteDrawingSource
import app.tracker.TrackerRetriver
import com.orhanobut.hawk.Hawk
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.local.database.DrawDatabase
import com.ralrovel.eduzoneviewer.modules.HeaderInterceptor
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawPaint
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawingInfoRepository
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginAction
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewDrawFragmentViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A drawing saved through the draw controller to the backend stand-in and loaded back. */
@RunWith(RobolectricTestRunner::class)
class DrawingServerTest {
    /**
     * Class-level hooks: the server is started before the first test and stopped after the last,
     * so all tests share it.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = app.data.BackendServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = app.data.BackendServer.stop()
    }

    private lateinit var db: DrawDatabase
    private lateinit var controller: DrawingInfoRepository
    /**
     * Derived from the clock, so each run most likely writes a page of its own. For example, a
     * nanoTime ending in 12345 gives page 12355. The version read before saving covers the case
     * where the page already holds data.
     */
    private val page = (System.nanoTime() % 100000).toInt() + 10

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Hawk.init(app).build()
        // Storage is wiped and given a fresh PREF_APP_ID, so nothing stored by a previous test
        // carries into this one.
        Hawk.deleteAll()
        Hawk.put("PREF_APP_ID", "draw-device-${System.nanoTime()}")
        // The app's own header interceptor is added, so these requests carry the headers the app
        // would add, built from AuthPrefs.
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(AuthPrefs())).build()
        val api = Retrofit.Builder().baseUrl(app.getString(R.string.live_dot_com_base_url)).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(NetworkApi::class.java)
        val login = LoginRepository(api, TrackerRetriver(api, AuthPrefs()))
        // The login action is invoked and awaited here, so every drawing call below runs after
        // login has finished.
        runBlocking { LoginAction(LoginViewModel(login, AuthPrefs()), "student1", "pass1234")() }
        // Each test gets a new in-memory database; queries are allowed on the main thread because
        // controller calls run inside runBlocking on the test thread.
        db = Room.inMemoryDatabaseBuilder(app, DrawDatabase::class.java).allowMainThreadQueries().build()
        // The graph's wiring (ViewModelCImpl.createMelroLorController): every source over one repository.
        val repository = LocalDrawRepository(db.drawDao())
        controller = DrawingInfoRepository(
            api, LocalDrawingSource(repository), RemoteDrawingSource(repository),
            DrawingDispatcher(repository), DrawingStore(repository), TrackerRetriver(api, AuthPrefs())
        )
    }

    @After
    fun close() = db.close()

    /**
     * Turns x,y pairs into one DrawPath: the first pair is a moveTo and every later pair a lineTo.
     * So 108,216,540,1080 gives the two points 108,216 and 540,1080. The argument list needs an
     * even count of at least two values.
     */
    private fun stroke(paint: DrawPaint, vararg xy: Float) = DrawPath(paint, RecordingPath().apply {
        moveTo(xy[0], xy[1])
        for (i in 2 until xy.size step 2) lineTo(xy[i], xy[i + 1])
    }, false)

    @Test
    fun savedStrokesLoadBackScaledToTheCanvas() = runBlocking {
        // The server's version for this page before saving. The check below expects exactly one
        // more, which holds whether or not the page had data already.
        val before = controller.fetchDrawingPaths(1001L, "Q", page, 540, "FIRST").first
        val pen = DrawPaint(type = 1, penOption = DrawPaint.PenOption(color = Color.RED, width = 10f))
        val marker = DrawPaint(type = 2)
        val erased = stroke(DrawPaint(type = 1), 1f, 1f, 2f, 2f).apply { isErase = true }
        // Sent in this order: red pen stroke, erased stroke, marker diagonal. Only the first and
        // third are expected back, still in this order.
        val strokes = listOf(stroke(pen, 108f, 216f, 540f, 1080f), erased, stroke(marker, 1080f, 0f, 0f, 1080f))
        val vm = ViewDrawFragmentViewModel(controller)
        // Saved at canvas width 1080; the load below asks for 540, a factor of 540/1080 = 0.5. So
        // 108,216 comes back as 54,108 and 540,1080 as 270,540.
        SaveDrawInfoCoroutine(vm, 1001L, "Q", page, 1080, "M", strokes, "FIRST")()

        // Loaded onto a canvas half as wide: every coordinate halves; the erased stroke was not sent.
        val (version, paths) = controller.fetchDrawingPaths(1001L, "Q", page, 540, "FIRST")
        assertEquals(before + 1, version)
        assertEquals(2, paths!!.size)
        val first = paths[0]
        assertEquals(1, first.drawPaint.type)
        assertEquals(Color.RED, first.drawPaint.penOption.color)
        assertEquals(10f, first.drawPaint.penOption.width)
        assertEquals(listOf(54f to 108f, 270f to 540f), first.path.points.map { it.x to it.y })
        assertEquals(2, paths[1].drawPaint.type)
        // The marker's default colour is expected back ORed with 0xff000000, which is full alpha,
        // so the saved marker colour comes back opaque.
        assertEquals(DrawPaint.MarkerOption().color or 0xff000000.toInt(), paths[1].drawPaint.markerOption.color)
        assertEquals(listOf(540f to 0f, 0f to 540f), paths[1].path.points.map { it.x to it.y })
    }

    @Test
    fun viewModelLoadsFromTheServerIntoTheLiveData() {
        val vm = ViewDrawFragmentViewModel(controller)
        val strokes = listOf(stroke(DrawPaint(type = 1), 100f, 100f, 200f, 300f))
        // Saved and loaded at the same width, 1000, so the points must come back unscaled.
        runBlocking { SaveDrawInfoCoroutine(vm, 1002L, "P", page, 1000, "T", strokes, "SECOND")() }
        vm.loadDrawInfo(1002L, "P", page, 1000, "SECOND")
        // loadDrawInfo returns before its result lands on the main thread. The loop idles the main
        // looper and sleeps only while drawPaths is still null. It always runs all 100 rounds, but
        // once the result is in, each round is quick.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (vm.drawPaths == null) Thread.sleep(50)
        }
        assertEquals(listOf(100f to 100f, 200f to 300f), vm.drawPaths!![0].path.points.map { it.x to it.y })
        // The plain property and the LiveData hold the same list, so both are filled by the same
        // load.
        assertEquals(vm.drawPaths, vm.drawPathsLiveData.value)
    }

    @Test
    fun roomCopyIsReadWhenTheServerFails() {
        // Paper 999 is unknown to the server (an error reply), so the load falls back to draw.db.
        DrawInsertionAdapter(db).insert(DrawEntity(999L, "Q", page, 3, "[]"))
        val vm = ViewDrawFragmentViewModel(controller)
        vm.loadDrawInfo(999L, "Q", page, 1000, "FIRST")
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (vm.drawPaths == null) Thread.sleep(50)
        }
        // Paper 999 was seeded into Room above with version 3 and an empty list. Zero paths shows
        // that copy was read: a null drawPaths would already have failed on the non-null
        // assertion.
        assertEquals(0, vm.drawPaths!!.size)
        // The next page has no row, so the database read gives null, not an empty list.
        runBlocking { assertNull(controller.readDrawingInfoFromDB(999L, "Q", page + 1, 1000)) }
    }
}
