// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves. Written
// from the app's calls.
package com.github.mikephil.charting.animation

import android.animation.TimeInterpolator

/** Easing curves for chart animations. */
object Easing {
    /** A curve mapping animation time 0..1 to progress 0..1. */
    fun interface EasingFunction : TimeInterpolator

    @JvmField
    val Linear = EasingFunction { it }
}
