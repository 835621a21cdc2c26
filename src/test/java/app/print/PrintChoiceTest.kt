/*
 * Covers both halves of printing. printAdapterFor picks BitmapPrintAdapter when handwriting is
 * included and FilePrintAdapter when it is not, and returns null when the input it needs is
 * missing. PrintBottomSheetFragment, shown in a plain activity, returns the user's choice through
 * the fragment result API under the request tag it was given.
 */
package app.print

import adapters.BitmapPrintAdapter
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.common.FilePrintAdapter
import app.common.printAdapterFor
import app.dialog.PrintBottomSheetFragment
import app.dialog.WithdrawDialogResult
import com.ralrovel.eduzoneviewer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Print: the sheet's choice and the adapter it leads to. */
@RunWith(RobolectricTestRunner::class)
class PrintChoiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun withHandwritingPrintsThePageImageElseThePdf() {
        val pdf = File(app.cacheDir, "choice.pdf").apply { writeBytes("%PDF-1.4\n%%EOF\n".toByteArray()) }
        val page = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        // With handwriting, the rendered page decides: a bitmap gives the bitmap adapter even
        // though the PDF exists too.
        assertTrue(printAdapterFor(app, true, pdf) { page } is BitmapPrintAdapter)
        assertTrue(printAdapterFor(app, false, pdf) { page } is FilePrintAdapter)
        // Nothing to print: no page rendered yet, or no downloaded file.
        assertNull(printAdapterFor(app, true, pdf) { null })
        // The choice does not fall back to the other source. With handwriting, a null page gives
        // null even though the PDF exists; without it, a missing file gives null even though a
        // page is there.
        assertNull(printAdapterFor(app, false, File(app.cacheDir, "none.pdf")) { page })
    }

    @Test
    fun sheetReportsPrintingWithoutHandwriting() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var result: WithdrawDialogResult? = null
        // Listens under the same tag the sheet gets as REQUEST_TAG. With the activity as lifecycle
        // owner, results are delivered only while it is at least started.
        activity.supportFragmentManager.setFragmentResultListener("PRINT_BOTTOM_SHEET_FRAGMENT_TAG", activity) { _, bundle ->
            @Suppress("DEPRECATION")
            result = bundle.getParcelable("EXTRA_PRINT_BOTTOM_SHEET_DIALOG_RESULT")
        }
        val sheet = PrintBottomSheetFragment().apply { arguments = bundleOf("REQUEST_TAG" to "PRINT_BOTTOM_SHEET_FRAGMENT_TAG") }
        sheet.show(activity.supportFragmentManager, "print")
        // Advances a second of looper time so the sheet has finished showing before its view is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val view = sheet.requireView()
        // Picks printing without handwriting, then confirms, which should give
        // ConfirmResult(false).
        view.requireViewById<View>(R.id.without_write_area).performClick()
        view.requireViewById<View>(R.id.print_select_ok).performClick()
        // Lets the result reach the listener before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WithdrawDialogResult.ConfirmResult(false), result)
    }
}
