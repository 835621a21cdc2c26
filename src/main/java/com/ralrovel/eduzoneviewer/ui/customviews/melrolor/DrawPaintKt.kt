/*
 * Turns DrawPaint settings into a rounded, anti-aliased stroke Paint, scaling pen and marker
 * widths by the caller's scaleFactor.
 */
package com.ralrovel.eduzoneviewer.ui.customviews.melrolor

import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint

/**
 * Pen and marker widths are thousandths of scaleFactor, with the marker four times wider: pen 3 at
 * scale 1000 gives 3.0 and marker 5 gives 20.0, while the eraser width is returned unscaled.
 */
fun DrawPaint.getStrokeWidth(scaleFactor: Int): Float {
    return when (type) {
        1 -> {
            penOption.width / 1000 * scaleFactor
        }
        2 -> {
            markerOption.width / 1000 * scaleFactor * 4
        }
        else -> {
            eraserOption.width
        }
    }
}

fun DrawPaint.createPaint(scaleFactor: Int) = Paint().apply {
    isAntiAlias = true
    style = Paint.Style.STROKE
    strokeJoin = Paint.Join.ROUND
    strokeCap = Paint.Cap.ROUND
    pathEffect = CornerPathEffect(50f)

    // Types other than 1 to 3 keep Paint's default width and color.
    when (type) {
        1 -> {
            strokeWidth = getStrokeWidth(scaleFactor)
            color = penOption.color
        }

        2 -> {
            strokeWidth = getStrokeWidth(scaleFactor)
            // Marker strokes get an alpha of 128 out of 255, so they are partly see-through.
            color = androidx.core.graphics.ColorUtils.setAlphaComponent(markerOption.color, 128)
        }

        3 -> {
            xfermode = null
            strokeWidth = getStrokeWidth(scaleFactor)
            color = Color.parseColor("#BABABA")
        }
    }
}
