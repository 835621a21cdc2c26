/*
 * Types into the real search field, lets the activity's delayed search fire, then checks which of
 * the field, list, empty view and button are shown. One sequence covers all three states, so each
 * step depends on the one before it. The pick works only on the list from the first search, and
 * the last search starts from the picked state.
 */
package com.ralrovel.eduzoneviewer.ui.activities

import android.os.Looper
import app.data.idleUntil
import app.start.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The school search screen against the backend stand-in: a matching name shows the results under
 * the field, a picked school fills the field and shows Complete in place of the list, a name with
 * no match shows the empty view alone.
 */
@RunWith(RobolectricTestRunner::class)
class SchoolSearchActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = app.data.BackendServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = app.data.BackendServer.stop()
    }

    /** Lets the 200 ms pause pass, then runs the main looper until the answer is shown. */
    private fun afterPauseUntil(done: () -> Boolean) {
        // 250 ms of looper time covers the 200 ms pause with room to spare; the search runs only
        // once the pause has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        idleUntil(done = done)
    }

    @Test
    fun emptyMatchingAndPickedStates() {
        AppStart.phoneOnline(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(SchoolSearchActivity::class.java).setup().get()
        val binding = activity.binding

        binding.searchInput.setText("Hanbit")
        // Two schools match this name in the server's data.
        afterPauseUntil { activity.adapter.itemCount == 2 }
        assertTrue(binding.searchInput.isShown && binding.resultsList.isShown)
        assertFalse(binding.emptyResultView.isShown)

        // Position 1 is the second result, and it must already be laid out, or the !! fails.
        binding.resultsList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Hanbit High School", binding.searchInput.text.toString())
        // selectedIndex holds the picked school's number from the data, 102, not its list position
        // 1.
        assertEquals(102, activity.selectedIndex)
        assertFalse(binding.resultsList.isShown)
        assertTrue(binding.searchButton.isShown)

        binding.searchInput.setText("zzz")
        afterPauseUntil { binding.emptyResultView.isShown }
        assertTrue(binding.searchInput.isShown)
        assertFalse(binding.resultsList.isShown)
    }
}
