/*
 * Formats today as eight digits (year, month, day) with a new formatter on each call; the other
 * functions forward to it.
 */
package app.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's date as the "not again today" preferences store it. */
object DateUtils {
    fun getToday(): String = SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(Date())

    fun todayDate(): String = getToday()
}

fun getTodayDate(): String = DateUtils.getToday()
