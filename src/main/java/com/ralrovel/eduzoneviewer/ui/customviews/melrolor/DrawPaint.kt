/*
 * Holds the current drawing settings; type selects which option's color and width the DrawPaint
 * extensions use: 1 for pen, 2 for marker, and anything else for the eraser width.
 */
package com.ralrovel.eduzoneviewer.ui.customviews.melrolor

import android.graphics.Color

data class DrawPaint(var mode: Int = 0,
                     var type: Int = 1,
                     var penOption: PenOption = PenOption(),
                     var markerOption: MarkerOption = MarkerOption(),
                     var eraserOption: EraserOption = EraserOption()
) {
    /**
     * Default arguments are evaluated on each construction, so every instance gets its own
     * colorList rather than a shared one.
     */
    data class PenOption(var color: Int = Color.parseColor("#000000"),
                         var colorList: ArrayList<Int> =
                             arrayListOf(Color.parseColor("#000000"), Color.parseColor("#ff0000")),
                         var width: Float = 3f)

    data class MarkerOption(var color: Int = Color.parseColor("#ffb800"),
                            var colorList: ArrayList<Int> =
                                arrayListOf(Color.parseColor("#ffb800"), Color.parseColor("#000000")),
                            var width: Float = 5f)

    data class EraserOption(var mode: Int = 0, var width: Float = 70f)
}
