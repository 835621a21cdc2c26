/*
 * Exercises question analysis at three levels. First the view model alone, calling the local
 * server over Retrofit. Then the activity's no-data dialog and its close. Last, the tabs and
 * charts built from a hand-made response. The view model uses a real OkHttp client with the header
 * interceptor, so requests reach the server in the form the app sends them. Each activity test
 * hands the built activity its state before calling the callback that would normally receive the
 * answer.
 */
package com.ralrovel.eduzoneviewer.ui.activities

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.ContextAwareHelper
import androidx.savedstate.SavedStateRegistryController
import app.binding.AnalysisResultBinding
import app.cache.CacheManager
import app.data.AuthPrefs
import app.data.CommonRepository
import app.data.idleUntil
import app.dialog.NormalDialogFragment
import app.dialog.NormalDialogResult2
import app.exam.NetworkApi
import app.response.ChartEntry
import app.response.Data
import app.response.Level
import app.response.ListData
import app.response.QuestionAnalysisResponse
import app.ui.callbacks.AnalysisTabsInitializer
import app.ui.callbacks.NormalDialogResultHandler2
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.modules.HeaderInterceptor
import com.ralrovel.eduzoneviewer.ui.viewmodels.QuestionAnalysisViewModel
import com.orhanobut.hawk.Hawk
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Question analysis: the view model's `questionAnalysis` call against the backend stand-in,
 * the no-data dialog and its close, and the tabs and charts built from an answer. The activity is
 * not created (its Hilt graph is not in the build yet): it is built, and its view model and
 * binding are set directly.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionAnalysisTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = app.data.BackendServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = app.data.BackendServer.stop()
    }

    /**
     * Hawk must be initialised before anything reads from it, and that is done before the client
     * is built.
     */
    private fun viewModel(): QuestionAnalysisViewModel {
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(AuthPrefs())).build()
        // The base URL is read from the app's own resources, the one the app itself uses.
        val api = Retrofit.Builder().baseUrl(RuntimeEnvironment.getApplication().getString(R.string.live_dot_com_base_url))
            .client(client).addConverterFactory(GsonConverterFactory.create()).build().create(NetworkApi::class.java)
        // The CacheManager is an object with no overrides, so the repository gets the interface's
        // default members.
        return QuestionAnalysisViewModel(CommonRepository(api, object : CacheManager {}))
    }

    private fun activity(): QuestionAnalysisActivity {
        val intent = Intent().putExtra("EXTRA_PDF_TITLE", "Grade 2 Math Midterm")
            .putExtra("EXTRA_PDF_EX_PAPR_NO", "1001").putExtra("EXTRA_PDF_TX_CODE", "TX1001")
        return Robolectric.buildActivity(QuestionAnalysisActivity::class.java, intent).get()
    }

    /**
     * levels needs at least five values; fewer throws an index error, and extra ones are ignored.
     * The total is passed in two places, and the two zeros are fields these tests do not check.
     */
    private fun item(name: String, total: Int, vararg levels: Int) =
        Data(name, total, 0, 0, total, "school", Level(levels[0], levels[1], levels[2], levels[3], levels[4]))

    /** Two units (3 + 5 and 2 questions) from two sources: the "multi" charts. */
    private fun analysis(header: String?) = QuestionAnalysisResponse(
        "Y", header, "2024.03 - 2024.06", "MT", "multi",
        arrayListOf(
            ChartEntry("Unit 1", arrayListOf(item("Q1", 3, 1, 1, 1, 0, 0), item("Q2", 5, 0, 2, 2, 1, 0))),
            ChartEntry("Unit 2", arrayListOf(item("Q3", 2, 0, 0, 1, 1, 0)))
        ),
        arrayListOf(ListData("1", "MC", "EduZone", "Unit 1", "Topic 1", "2"), ListData("2", "SA", "EduZone", "Unit 1", "Topic 2", "3")),
        "S0", "Standard"
    )

    @Test
    fun loadsThePapersAnalysisAndReportsAnUnknownPaper() {
        val vm = viewModel()
        vm.loadAnalysis("1001", "TX1001")
        // Waits until question is set; the request completes off the test thread.
        idleUntil { vm.question != null }
        val answer = vm.question!!
        assertEquals("Grade 2 Math Midterm", answer.header)
        // The server's answer for paper 1001 has four items, while the hand-made analysis further
        // down has only three.
        assertEquals(listOf("Q1", "Q2", "Q3", "Q4"), answer.chartData.map { it.name })
        // The field and the LiveData must hold the same answer, so observers and later reads
        // agree.
        assertEquals(answer, vm.analysisLiveData.value)

        val missing = viewModel()
        // The server has no paper 9999, and the failure must reach errors with the tag below while
        // question stays unset.
        missing.loadAnalysis("9999", "TX9999")
        idleUntil { missing.errors.value != null }
        assertEquals("UNEXPECTED_SERVER_ERROR_TAG", missing.errors.value?.apiTag)
    }

    @Test
    fun noDataShowsTheDialogAndItsOkClosesTheScreen() {
        val activity = activity()
        // The part of onCreate before the layout, which attaches the fragment manager: restore
        // the (empty) saved state and run the context listeners, the Hilt injector marked done.
        activity.injected = true
        // Reads a private field by reflection. getDeclaredField looks only in ComponentActivity
        // itself, so the names must match that class's own fields.
        fun field(name: String) = ComponentActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(activity)
        (field("savedStateRegistryController") as SavedStateRegistryController).performRestore(null)
        (field("contextAwareHelper") as ContextAwareHelper).dispatchOnContextAvailable(activity)

        // A null header means no data, so the callback shows the dialog instead of building tabs.
        AnalysisTabsInitializer(activity)(analysis(header = null))
        // Commits the dialog's pending transaction now, so the tag lookup below finds it.
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.findFragmentByTag("NormalDialog") as NormalDialogFragment
        assertEquals(activity.getString(R.string.dialog_analysis_alert2), dialog.requireArguments().getString("MESSAGE"))
        assertEquals(QuestionAnalysisActivity.NO_DATA_DIALOG, dialog.requireArguments().getString("REQUEST_TAG"))
        // Not cancelable, so the dialog's button is the only way out, and that button closes the
        // screen.
        assertFalse(dialog.requireArguments().getBoolean("IS_CANCELABLE"))

        // The result handler is called directly with the bundle the dialog sends for its positive
        // button.
        NormalDialogResultHandler2(activity)(QuestionAnalysisActivity.NO_DATA_DIALOG,
            bundleOf("EXTRA_NORMAL_DIALOG_RESULT" to NormalDialogResult2.NormalDialogPositiveResult))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun answerBuildsTheTabsAndFillsTheCharts() {
        // The chart views inflate through DataBindingUtil, which needs the app's mapper in the build.
        val activity = activity()
        // An AppCompat theme on the inflater's context is needed by the layout's widgets.
        val themed = ContextThemeWrapper(activity, R.style.Theme_AppCompat_Light)
        val binding = AnalysisResultBinding(null, LayoutInflater.from(themed).inflate(R.layout.activity_question_analysis, null))
        activity.binding = binding
        // A real view model, but question is set by hand below, so the tabs and charts read the
        // same answer that is passed in.
        activity.viewModel = viewModel()
        val answer = analysis(header = "Grade 2 Math Midterm")
        activity.viewModel.question = answer

        AnalysisTabsInitializer(activity)(answer)

        // Tabs are added to the flexbox in order as TextViews; the cast fails if anything else is
        // added.
        val tabs = activity.flexboxLayout.children.map { it as TextView }.toList()
        assertEquals(listOf(R.string.analysis_a_site_title, R.string.analysis_b_site_title, R.string.analysis_c_site_title)
            .map { activity.getString(it) }, tabs.map { it.text.toString() })
        // White text marks the first tab as the selected one.
        assertEquals(Color.WHITE, tabs[0].currentTextColor)
        // Pie: every item outside, the unit sums (8 and 2) inside, shown in multi mode.
        val pies = binding.multiPieChartView.binding
        // Values keep the order of the entries and their items, so Q1, Q2 and Q3 give 3, 5 and 2.
        assertEquals(listOf(3f, 5f, 2f), pies.outerPieChart.data.dataSet.entries.map { it.value })
        assertEquals(listOf(8f, 2f), pies.innerPieChart.data.dataSet.entries.map { it.value })
        assertEquals(View.VISIBLE, pies.innerPieChart.visibility)
        // valueList holds the same unit sums as whole numbers.
        assertEquals(listOf(8, 2), binding.multiPieChartView.valueList)
        // Stacked bars: one per item; table: header and one row per listed question.
        assertEquals(3, binding.stackBarView.binding.barChart.data.getDataSetByIndex(0).entryCount)
        // One header row plus the two ListData rows gives three children.
        assertEquals(3, binding.tableLayoutView.binding.tableLayout.childCount)
        // Only checks that the grid received at least one child.
        assertNotNull(binding.gridLayoutView.getChildAt(0))
    }
}
