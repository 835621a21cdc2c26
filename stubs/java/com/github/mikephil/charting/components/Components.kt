// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves. Written
// from the app's calls: the axes and the on/off parts of a chart.
package com.github.mikephil.charting.components

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

/** A part of a chart that can be switched off, with its text size (pixels) and colour. */
open class ComponentBase {
    var isEnabled = true
    var textSize: Float = 10f * Resources.getSystem().displayMetrics.density
    var textColor: Int = Color.BLACK
    /** Space in pixels between the part and the chart's content. */
    var xOffset: Float = 5f * Resources.getSystem().displayMetrics.density
    var yOffset: Float = 5f * Resources.getSystem().displayMetrics.density
}

/** The chart's description text; the stand-in draws none (the app turns it off). */
class Description : ComponentBase()

/** The chart's legend; the stand-in draws none (the app turns it off and shows its own). */
class Legend : ComponentBase()

/**
 * An axis: its range, its label steps, and whether grid lines, axis line and labels are drawn.
 */
abstract class AxisBase : ComponentBase() {
    var gridColor: Int = Color.GRAY
    var axisLineColor: Int = Color.GRAY
    var labelCount: Int = 6
        set(value) {
            field = value.coerceIn(2, 25)
        }
    var granularity: Float = 1f
        set(value) {
            field = value
            isGranularityEnabled = true
        }
    var isGranularityEnabled = false
    var valueFormatter: ValueFormatter = ValueFormatter()

    private var drawGridLines = true
    private var drawAxisLine = true
    private var drawLabels = true

    fun setDrawGridLines(enabled: Boolean) { drawGridLines = enabled }
    fun isDrawGridLinesEnabled() = drawGridLines
    fun setDrawAxisLine(enabled: Boolean) { drawAxisLine = enabled }
    fun isDrawAxisLineEnabled() = drawAxisLine
    fun setDrawLabels(enabled: Boolean) { drawLabels = enabled }
    fun isDrawLabelsEnabled() = drawLabels

    private var customMin = false
    private var customMax = false

    /** Fixed lower end; until set, the chart takes it from its data. */
    var axisMinimum = 0f
        set(value) {
            customMin = true
            field = value
        }

    /** Fixed upper end; until set, the chart takes it from its data. */
    var axisMaximum = 0f
        set(value) {
            customMax = true
            field = value
        }

    val axisRange: Float get() = abs(axisMaximum - axisMinimum)

    /** Label values from the last [calculate]. */
    var labelValues: FloatArray = FloatArray(0)
        private set

    /**
     * Takes the data's range for the ends not fixed by the app, then places labels every
     * granularity step (or about [labelCount] steps when granularity is off).
     */
    fun calculate(dataMin: Float, dataMax: Float) {
        var min = if (customMin) axisMinimum else dataMin
        var max = if (customMax) axisMaximum else dataMax
        // MPAndroidChart adds spacing to the ends taken from the data, and for an empty range it
        // widens both ends by one. This version adds no spacing, and when max is not above min it
        // only raises max, so data of 5..5 gives 5..6. Its label steps below follow a simpler rule
        // than the library's.
        if (max <= min) max = min + 1f
        if (!customMin) setRangeEnd(true, min)
        if (!customMax) setRangeEnd(false, max)
        val step = if (isGranularityEnabled && granularity > 0f) {
            // Never more labels than labelCount allows, so dense ranges stay readable.
            maxOf(granularity, ceil((max - min) / labelCount / granularity) * granularity)
        } else {
            (max - min) / (labelCount - 1)
        }
        val first = ceil(min / step) * step
        val values = ArrayList<Float>()
        var v = first
        while (v <= max + step * 1e-4f) {
            values.add(v)
            v += step
        }
        labelValues = values.toFloatArray()
    }

    // Data-derived ends are kept without marking them as fixed.
    private fun setRangeEnd(isMin: Boolean, value: Float) {
        if (isMin) {
            axisMinimum = value
            customMin = false
        } else {
            axisMaximum = value
            customMax = false
        }
    }

    /**
     * A whole value such as 3f is shown as "3" and never reaches valueFormatter. Only a value with
     * a fraction is formatted. MPAndroidChart sends every axis label through the axis formatter.
     */
    fun labelText(value: Float): String =
        if (value == floor(value)) value.toInt().toString() else valueFormatter.getFormattedValue(value)
}

/** The slot axis of bar charts. */
class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
}

/** A value axis, on the left or the right of a bar chart (top or bottom of a horizontal one). */
class YAxis(val axisDependency: AxisDependency) : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }

    /** Width of the widest label plus the axis offsets, measured with [p]'s text settings. */
    fun getRequiredWidthSpace(p: Paint): Float {
        val widest = labelValues.maxOfOrNull { p.measureText(labelText(it)) }
            ?: p.measureText(labelText(axisMaximum))
        return widest + xOffset * 2f
    }
}
