/*
 * Covers the school search screen in three parts: the view model's debounced query flow, the
 * adapter's bound row, and the activity's finish action. The first test sets queryState while
 * Robolectric's main looper is paused, advances time by hand, and checks the FakeNetworkApi call
 * log. The second binds one row directly through onCreateViewHolder and onBindViewHolder. The
 * third runs SchoolSearchFinishAction on an activity that was only constructed.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import adapters.SchoolSearchAdapter
import app.data.FakeNetworkApi
import app.ui.callbacks.SchoolSearchFinishAction
import com.ralrovel.eduzoneviewer.ui.activities.SchoolSearchActivity
import app.data.SearchRepository
import app.response.ReqSchoolSearch
import app.response.SchoolSearchResponse
import app.response.SchoolSearchResponse.SchoolInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Typing searches once the text has rested 200 ms; the list colours each match of the query; the
 * complete button returns the chosen school's number.
 */
@RunWith(RobolectricTestRunner::class)
class SchoolSearchViewModelTest {
    /**
     * The name contains the query twice and the number is 7; the last two fields are the ones the
     * row joins into its title.
     */
    private val school = SchoolInfo("Hanbit Middle Hanbit", 7, "Seoul", "Mapo")

    @Test
    fun searchesOnlyAfterTypingRests() {
        val fake = FakeNetworkApi { _, _ -> SchoolSearchResponse("200", null, arrayListOf(school)) }
        val vm = SchoolSearchViewModel(SearchRepository(fake.api, fake.caller))
        val scope = CoroutineScope(Dispatchers.Main)
        // A collector on the main dispatcher. With the looper paused, it and the view model's
        // delays move only through idleFor.
        scope.launch { vm.resultsState.collect {} }
        val looper = shadowOf(Looper.getMainLooper())
        for (text in listOf("h", "ha", "han")) {
            vm.queryState.value = text
            // Keystrokes come 100 ms apart, under the 200 ms rest, so each new text restarts the
            // wait.
            looper.idleFor(Duration.ofMillis(100))
        }
        // 300 ms have passed, but the last text has rested only 100 ms, so nothing has been sent.
        assertEquals(0, fake.calls.size)
        // Now "han" has rested 350 ms, so exactly one search goes out, for the final text only;
        // "h" and "ha" never do.
        looper.idleFor(Duration.ofMillis(250))
        assertEquals(listOf("schoolSearch" to ReqSchoolSearch("han")), fake.calls)
        assertEquals(listOf(school), vm.resultsState.value)
        // Cancels the collector so it does not outlive the test.
        scope.cancel()
    }

    @Test
    fun highlightsEveryMatchOfTheQuery() {
        var chosen: Pair<String, Int>? = null
        val adapter = SchoolSearchAdapter { name, no -> chosen = name to no }
        adapter.query = "hanbit"
        adapter.submitList(listOf(school))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        val name = holder.binding.subtitleView.text as Spanned
        val spans = name.getSpans(0, name.length, ForegroundColorSpan::class.java).map { name.getSpanStart(it) to name.getSpanEnd(it) }
        // Matching ignores case: the lowercase query marks "Hanbit" at 0 to 6 and again at 14 to
        // 20. The spans are sorted because the order from getSpans is not relied on.
        assertEquals(listOf(0 to 6, 14 to 20), spans.sortedBy { it.first })
        // The title is the two region fields joined by a space.
        assertEquals("Seoul Mapo", holder.binding.titleView.text.toString())
        holder.itemView.performClick()
        // A row click hands back the school's name and number.
        assertEquals("Hanbit Middle Hanbit" to 7, chosen)
    }

    @Test
    fun completeReturnsTheChosenSchoolNumber() {
        // The activity is built but not created, which is enough for setting a result and
        // finishing.
        val activity = Robolectric.buildActivity(SchoolSearchActivity::class.java).get()
        activity.selectedIndex = 7
        SchoolSearchFinishAction(activity).invoke()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The default of 0 differs from 7, so a missing extra would fail this check.
        assertEquals(7, shadowOf(activity).resultIntent.getIntExtra("EXTRA_RESULT_CODE", 0))
        assertTrue(activity.isFinishing)
    }
}
