package util

import app.common.DpUtils

/** Pixels for this many dp, as extension forms of [DpUtils.dpToPx] for view code. */
val Int.dp: Int
    get() = DpUtils.dpToPx(this)

/** Pixels for this many dp; the same as [dp], in the call form some views use. */
fun Int.dpToPx(): Int = DpUtils.dpToPx(this)
