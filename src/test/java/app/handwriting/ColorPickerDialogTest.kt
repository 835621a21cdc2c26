/*
 * Tests the colour picker dialog inside a host activity whose default factory builds
 * `ColorPickerViewModel` by hand on top of a Retrofit `NetworkApi`. The dialog is committed but
 * held at CREATED. Its adapter is then swapped for one already holding 18 favourites, so
 * `AddColorAction` can be driven directly. A second test checks that the fragment manager restores
 * the dialog under its tag when the activity is recreated.
 */
package app.handwriting

import adapters.ColorPageAdapter
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.AuthPrefs
import app.data.SettingRepository
import app.dialog.AddColorAction
import app.dialog.ColorPickerDialog
import app.exam.NetworkApi
import app.tracker.TrackerRetriver
import com.ralrovel.eduzoneviewer.ui.viewmodels.ColorPickerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The colour picker keeps at most 20 favourites. */
@RunWith(RobolectricTestRunner::class)
class ColorPickerDialogTest {
    /** Stands in for the viewer's Hilt factory, which the picker's view model comes from. */
    class Host : FragmentActivity() {
        /**
         * Any class asked of this factory gets a `ColorPickerViewModel`, so the unchecked cast
         * holds only when that class is requested.
         */
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Retrofit needs a base URL to build; the resulting api is only handed to the
                // repository and the tracker here.
                val api = Retrofit.Builder().baseUrl("http://127.0.0.1:8089/")
                    .addConverterFactory(GsonConverterFactory.create()).build().create(NetworkApi::class.java)
                return ColorPickerViewModel(SettingRepository(api, TrackerRetriver(api, AuthPrefs()))) as T
            }
        }
    }

    @Test
    fun addingStopsAtTwentyFavourites() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = ColorPickerDialog(Color.RED) {}
        // Created but not shown: the sheet's layout needs the binding mapper.
        activity.supportFragmentManager.beginTransaction().add(dialog, "picker")
            .setMaxLifecycle(dialog, Lifecycle.State.CREATED).commitNow()
        // The adapter starts two below the cap, with 18 black entries, and shares the dialog's
        // view model.
        dialog.colorPageAdapter = ColorPageAdapter(MutableList(18) { Color.BLACK }, Color.RED, dialog.viewModel) {}
        val add = AddColorAction(dialog)

        add() // no colour picked yet: nothing is added
        assertEquals(18, dialog.colorPageAdapter.favorites.size)

        // Setting `favoriteColors` gives the action a colour to add. Three adds from 18 would
        // reach 21, so the third is refused and the list ends with two blues at 20.
        dialog.viewModel.favoriteColors.value = Color.BLUE
        repeat(3) { add() }
        assertEquals(List(18) { Color.BLACK } + listOf(Color.BLUE, Color.BLUE), dialog.colorPageAdapter.favorites)
    }

    @Test
    fun openPickerSurvivesRecreation() {
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        val dialog = ColorPickerDialog(Color.RED) {}
        controller.get().supportFragmentManager.beginTransaction().add(dialog, "picker")
            .setMaxLifecycle(dialog, Lifecycle.State.CREATED).commitNow()
        // The check passes only if the fragment manager rebuilds the dialog in the new activity
        // under the same tag.
        controller.recreate()
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("picker") is ColorPickerDialog)
    }
}
