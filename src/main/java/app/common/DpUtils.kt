/*
 * Converts dp to pixels using the system display density, and builds chart colour lists from a
 * resource palette. The top-level functions forward to it.
 */
package app.common

import android.content.Context
import android.content.res.Resources
import androidx.core.graphics.ColorUtils
import com.ralrovel.eduzoneviewer.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Pixel sizes from dp, and the dates shown in consent toasts and kept for daily prompts. */
object DpUtils {
    /**
     * Truncates toward zero: at density 2.75, 6 dp gives 16.5 and returns 16.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** The date shown in the consent toast, such as 2026.12.14. */
    fun currentTimeText(): String = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(Date())

    fun getToday(): String = DateUtils.getToday()

    /** The web page screens name the network check this way too. */
    fun isNetworkAvailable(context: Context): Boolean = isNetworkConnected(context)

    /**
     * [count] chart colours, cycling through the palette `chart_colors`. With [pale] each colour
     * is mixed halfway with white, so an outer pie ring reads apart from the inner one.
     */
    fun chartColors(context: Context, count: Int, pale: Boolean): ArrayList<Int> {
        val palette = context.resources.obtainTypedArray(R.array.chart_colors)
        val colors = ArrayList<Int>(count)
        repeat(count) {
            // Colours repeat past the palette's end: with five colours, a count of 7 uses indices
            // 0 to 4, then 0 and 1.
            val color = palette.getColor(it % palette.length(), 0)
            colors.add(if (pale) ColorUtils.blendARGB(color, android.graphics.Color.WHITE, 0.5f) else color)
        }
        // The typed array is recycled once all colours have been read.
        palette.recycle()
        return colors
    }
}

/**
 * Short aliases of dpToPx for call sites.
 */
fun dp(value: Int): Int = DpUtils.dpToPx(value)

fun dpToPx(value: Int): Int = DpUtils.dpToPx(value)

val Int.dpPx: Int get() = DpUtils.dpToPx(this)
