/*
 * Robolectric tests that inflate layouts under an AppCompat theme and wrap each root in its
 * binding class. They check that a binding finds its views by id and by `binding_N` tag, clears
 * the root's `layout/<name>_0` tag and stores itself under `R.id.dataBinding`. One test reads
 * layout and class pairs from the mapper's Java source and builds each class it can load by
 * reflection. It skips inflation failures only while the mapper class is absent.
 */
package app.binding

import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.ralrovel.eduzoneviewer.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The binding classes read the views of their layouts by id and by `binding_N` tag, as generated
 * bindings do. The app's mapper does not compile yet (see excluded-sources.txt), so its table is
 * read from its source and each binding is built directly.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutTest {
    /**
     * An AppCompat theme is set so that layouts using AppCompat widgets or theme attributes can
     * inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light)

    /**
     * True when the generated mapper class cannot be loaded; only this allows an
     * `InflateException` to be skipped below.
     */
    private val mapperMissing = runCatching { Class.forName("androidx.databinding.DataBinderMapperImpl") }.isFailure

    /**
     * Inflated with a null parent, so the root is detached and is the view the binding receives.
     */
    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, null)

    @Test
    fun bindingHoldsTheViewsOfItsLayout() {
        val root = inflate(R.layout.dialog_normal)
        // Before a binding exists the root still holds its layout tag; the constructor is expected
        // to clear it, as the check after the lookups shows.
        assertEquals("layout/dialog_normal_0", root.tag)
        val binding = TwoButtonDialogBinding(null, root)
        assertSame(root, binding.root)
        assertSame(root.findViewById(R.id.message), binding.message)
        assertSame(root.findViewById(R.id.negative_btn), binding.negativeBtn)
        assertSame(root.findViewById(R.id.positive_btn), binding.positiveBtn)
        assertNull(root.tag)
        assertSame(binding, root.getTag(R.id.dataBinding))

        val thumb = inflate(R.layout.item_pdf_thumb)
        // Views without an id are reached through their `binding_N` tag.
        val tagged = thumb.findViewWithTag<View>("binding_1")
        assertSame(tagged, PdfThumbnailBinding(null, thumb).titleView)
    }

    @Test
    fun everyMappedLayoutBuildsItsBinding() {
        val mapper = File("src/main/java/com/ralrovel/eduzoneviewer/DataBinderMapperImpl.java").readText()
        // Each match captures a layout name and a class name, e.g.
        // `"layout/dialog_normal_0".equals(tag)) { return new TwoButtonDialogBinding(` gives
        // `dialog_normal` and `TwoButtonDialogBinding`.
        val pairs = Regex("\"layout/(\\w+)_0\"\\.equals\\(tag\\)\\) \\{\\s*return new (\\w+)\\(").findAll(mapper).toList()
        assertEquals(67, pairs.size)
        var built = 0
        for (match in pairs) {
            val (layout, className) = match.destructured
            // Names with no class in `app.binding` are skipped rather than failing the test.
            val cls = runCatching { Class.forName("app.binding.$className") }.getOrNull() ?: continue
            val id = context.resources.getIdentifier(layout, "layout", context.packageName)
            val root = try {
                inflate(id)
            } catch (e: InflateException) {
                // Layouts holding the chart views inflate them through DataBindingUtil, which
                // needs the app's mapper.
                if (mapperMissing) continue else throw e
            }
            assertEquals("layout/${layout}_0", root.tag)
            val binding = cls.getConstructor(DataBindingComponent::class.java, View::class.java)
                .newInstance(null, root) as ViewDataBinding
            // The layout name is the assertion message, so a failure names the layout.
            assertSame(layout, binding, root.getTag(R.id.dataBinding))
            built++
        }
        // Of the 67 entries, at most 7 may be skipped, whether for a missing class or a skipped
        // inflation.
        assertTrue("built $built", built >= 60)
    }

    @Test
    fun textRowsBindOnTheirFirstPass() {
        val setting = SettingBinding(null, inflate(R.layout.item_setting_list))
        setting.executePendingBindings()
        assertEquals("", setting.textView.text.toString())

        val circle = SingleTextBinding2(null, inflate(R.layout.circle_item))
        // The text is preset so that the empty result shows the first pass wrote the text rather
        // than leaving it unchanged.
        circle.textView.text = "stale"
        circle.executePendingBindings()
        assertFalse(circle.hasPendingBindings())
        assertEquals("", circle.textView.text.toString())
    }
}
