package app.common

import android.content.res.Resources
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Pixel sizes from dp, and the dates shown in consent toasts and kept for daily prompts. */
object DpUtils {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** The date shown in the consent toast, such as 2026.12.14. */
    fun currentTimeText(): String = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(Date())

    fun getToday(): String = DateUtils.getToday()
}

fun dp(value: Int): Int = DpUtils.dpToPx(value)

fun dpToPx(value: Int): Int = DpUtils.dpToPx(value)

val Int.dpPx: Int get() = DpUtils.dpToPx(this)
