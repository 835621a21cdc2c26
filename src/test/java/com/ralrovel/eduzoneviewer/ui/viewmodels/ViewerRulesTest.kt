/*
 * Checks ViewerViewModel's mode rule, its paging and its daily consent rule. viewModel wires the
 * view model as ViewerPaperLoadTest does, but with a fixed local base URL and no header
 * interceptor. The paging test plays the activity's part by writing each published index back into
 * questionNumber or pageNumber, depending on viewMode. The consent test calls isConsentDue
 * directly and controls it through Hawk's per-user do-not-show key.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import android.os.Looper
import androidx.room.Room
import app.data.AuthPrefs
import app.data.ImageDownloader
import app.data.LoginRepository
import app.data.SearchRepository
import app.data.SettingRepository
import app.draw.LocalDrawRepository
import app.exam.NetworkApi
import app.melrolor.TrackerRepository
import app.melrolor.source.DrawingDispatcher
import app.melrolor.source.DrawingStore
import app.melrolor.source.LocalDrawingSource
import app.melrolor.source.RemoteDrawingSource
import app.network.ApiCaller
import app.pdf.PdfRenderHelper
import app.response.PushStatusResponse
import app.response.ResPdfPath
import app.tracker.TrackerRetriver
import app.common.DpUtils
import com.orhanobut.hawk.Hawk
import com.ralrovel.eduzoneviewer.local.database.DrawDatabase
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawingInfoRepository
import exam.model.SelectionChange
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The viewer's rules: question or page mode, prev/next and page index, the daily consent prompt. */
@RunWith(RobolectricTestRunner::class)
class ViewerRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun viewModel(): ViewerViewModel {
        Hawk.init(app).build()
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:8089/").addConverterFactory(GsonConverterFactory.create())
            .build().create(NetworkApi::class.java)
        val caller = object : ApiCaller {}
        val local = LocalDrawRepository(Room.inMemoryDatabaseBuilder(app, DrawDatabase::class.java).allowMainThreadQueries().build().drawDao())
        val tracker = TrackerRetriver(api, AuthPrefs())
        val drawing = DrawingInfoRepository(api, LocalDrawingSource(local), RemoteDrawingSource(local),
            DrawingDispatcher(local), DrawingStore(local), tracker)
        return ViewerViewModel(PdfRenderHelper(Dispatchers.IO), drawing, SearchRepository(api, caller), ImageDownloader(),
            SettingRepository(api, caller), LoginRepository(api, tracker), TrackerRepository(api, tracker))
    }

    /**
     * Only the image field, the tenth argument, varies; the other fields stay fixed.
     */
    private fun question(image: String) =
        ResPdfPath.QuestionItem("1", "", "1", null, "", false, "", false, "", image, "", "", "")

    @Test
    fun questionModeOnlyWhenEveryQuestionHasAnImage() {
        assertTrue(ViewerViewModel.hasQuestionImages(listOf(question("a.png"), question("b.png"))))
        // A single missing image is enough to rule question mode out.
        assertFalse(ViewerViewModel.hasQuestionImages(listOf(question("a.png"), question(""))))
        // An empty list does not count as question mode either.
        assertFalse(ViewerViewModel.hasQuestionImages(emptyList()))
    }

    /** Each move publishes the target index; the activity (ViewerPageHandler) stores it as the shown page. */
    @Test
    fun prevNextStayInsideTheActiveList() {
        val vm = viewModel()
        val shown = mutableListOf<Int>()
        // Writes each move's target back, to questionNumber when viewMode is 300 and to pageNumber
        // otherwise, so the next move starts from it.
        vm.pageChangeState.observeForever { (it as SelectionChange.SelectedChange).let { c ->
            if (vm.viewMode == 300) vm.questionNumber = c.newIndex else vm.pageNumber = c.newIndex } }
        // Records every published index in order.
        vm.pageIndexState.observeForever { shown.add(it) }
        vm.viewMode = 300
        vm.primaryPageCount = 3
        // At index 0, previous stays on 0 and still publishes it.
        vm.goToPreviousPage()
        // This publishes 1, 2, then 2 again, because next stops at the last of 3 items.
        repeat(3) { vm.goToNextPage() }
        // Added directly to mark where the list switches.
        shown.add(-1)
        vm.viewMode = 301
        vm.secondaryPageCount = 5
        // 9 is past the 5 pages, so the move lands on the last page, 4.
        vm.jumpToPage(9)
        // Moves to 3 in the page list, while the question index stays at 2.
        vm.goToPreviousPage()
        // Runs anything still posted to the main looper before the list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0, 1, 2, 2, -1, 4, 3), shown)
        assertEquals(2, vm.questionNumber)
        // currentPage reads the page-mode index, which is now 3.
        assertEquals(3, vm.currentPage())
    }

    @Test
    fun consentPromptAtMostOncePerDay() {
        Hawk.init(app).build()
        // The two states differ only in marketing.
        val allOn = PushStatusResponse.PushState(notice = true, marketing = true, aiRecommend = true)
        val marketingOff = PushStatusResponse.PushState(notice = true, marketing = false, aiRecommend = true)
        // The prompt is due when the first flag is false or marketing is off; true with everything
        // on is not due.
        assertFalse(ViewerViewModel.isConsentDue(true, allOn))
        assertTrue(ViewerViewModel.isConsentDue(false, allOn))
        assertTrue(ViewerViewModel.isConsentDue(true, marketingOff))
        // Declined today (saveAiNoticeDate's key): not again until tomorrow.
        val userId = LoginRepository.getMine().memberInfo.userId.toString()
        Hawk.put("PREF_DO_NOT_SHOW_TODAY_NOTICE_AI_$userId", DpUtils.getToday())
        // A decline stored under today's date silences the prompt, even with marketing off.
        assertFalse(ViewerViewModel.isConsentDue(true, marketingOff))
        Hawk.put("PREF_DO_NOT_SHOW_TODAY_NOTICE_AI_$userId", "19990101")
        // An older stored day no longer counts, so the prompt is due again.
        assertTrue(ViewerViewModel.isConsentDue(true, marketingOff))
    }
}
