// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves. Written
// from the app's calls: entries, data sets and chart data for bar and pie charts.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

/** One point of a chart: [x] is its slot, [y] its value, [data] any tag the app attaches. */
open class Entry(var x: Float, open var y: Float, var data: Any? = null)

/**
 * A bar; built from [vals] it is a stacked bar whose [y] is the sum of its segments.
 */
class BarEntry : Entry {
    private val stack: FloatArray?

    constructor(x: Float, y: Float) : this(x, y, null)
    constructor(x: Float, y: Float, data: Any?) : super(x, y, data) {
        stack = null
    }
    constructor(x: Float, vals: FloatArray) : super(x, vals.sum()) {
        stack = vals
    }

    /** The segments bottom to top; a plain bar is one segment of its value. */
    val yVals: FloatArray get() = stack ?: floatArrayOf(y)

    val isStacked: Boolean get() = stack != null
}

/** A pie slice of [value] named [label]. */
class PieEntry(value: Float, var label: String?, data: Any? = null) : Entry(0f, value, data) {
    constructor(value: Float, label: String?) : this(value, label, null)

    val value: Float get() = y
}

/**
 * The entries of one series, with their colours and value text settings.
 */
abstract class DataSet<E : Entry>(entries: List<E>, var label: String?) {
    /**
     * A copy, so entries the app adds to its own list later never reach this set. MPAndroidChart
     * keeps the list it is given.
     */
    val entries: MutableList<E> = entries.toMutableList()

    /** Colours by entry (plain bars, slices) or by stack segment (stacked bars), cycled. */
    var colors: List<Int> = listOf(Color.rgb(140, 234, 255))

    var valueFormatter: ValueFormatter? = null
    var valueTextColor: Int = Color.BLACK
    /** In pixels. */
    var valueTextSize: Float = 17f
    private var drawValues = true

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }

    fun isDrawValuesEnabled(): Boolean = drawValues

    val entryCount: Int get() = entries.size

    fun getEntryForIndex(index: Int): E = entries[index]

    fun getColor(index: Int): Int = colors[index % colors.size]

    open val yMin: Float get() = entries.minOfOrNull { it.y } ?: 0f
    open val yMax: Float get() = entries.maxOfOrNull { it.y } ?: 0f
    val xMin: Float get() = entries.minOfOrNull { it.x } ?: 0f
    val xMax: Float get() = entries.maxOfOrNull { it.x } ?: 0f
}

/**
 * For stacks, yMax stays the base one, the stack's total. MPAndroidChart takes the sum of a
 * stack's positive segments instead. A stack of 3 and -1 tops out at 2 here but at 3 in the
 * library. Both take -1 as its lowest point.
 */
class BarDataSet(entries: List<BarEntry>, label: String?) : DataSet<BarEntry>(entries, label) {
    /** Segments of the tallest stack; 1 for plain bars. */
    val stackSize: Int get() = entries.maxOfOrNull { it.yVals.size } ?: 1

    // Stacks are drawn from zero, so their lowest point is the sum of the negative segments.
    override val yMin: Float
        get() = entries.minOfOrNull { e -> e.yVals.filter { it < 0 }.sum().coerceAtMost(e.y) } ?: 0f
}

class PieDataSet(entries: List<PieEntry>, label: String?) : DataSet<PieEntry>(entries, label)

/**
 * The data sets of one chart. Value text settings given here go to every set.
 */
abstract class ChartData<D : DataSet<*>>(vararg sets: D) {
    val dataSets: List<D> = sets.toList()

    var yMin = 0f
        private set
    var yMax = 0f
        private set
    var xMin = 0f
        private set
    var xMax = 0f
        private set

    init {
        notifyDataChanged()
    }

    /** Recomputes the value and slot ranges after entries changed. */
    fun notifyDataChanged() {
        yMin = dataSets.minOfOrNull { it.yMin } ?: 0f
        yMax = dataSets.maxOfOrNull { it.yMax } ?: 0f
        xMin = dataSets.minOfOrNull { it.xMin } ?: 0f
        xMax = dataSets.maxOfOrNull { it.xMax } ?: 0f
    }

    val dataSetCount: Int get() = dataSets.size

    fun getDataSetByIndex(index: Int): D = dataSets[index]

    val entryCount: Int get() = dataSets.sumOf { it.entryCount }

    /** Size in dp, as the library takes text sizes. */
    fun setValueTextSize(size: Float) {
        val px = size * android.content.res.Resources.getSystem().displayMetrics.density
        dataSets.forEach { it.valueTextSize = px }
    }

    fun setValueTextColor(color: Int) = dataSets.forEach { it.valueTextColor = color }

    fun setDrawValues(enabled: Boolean) = dataSets.forEach { it.setDrawValues(enabled) }

    fun setValueFormatter(formatter: ValueFormatter) = dataSets.forEach { it.valueFormatter = formatter }
}

class BarData(vararg sets: BarDataSet) : ChartData<BarDataSet>(*sets) {
    /** Bar width in x units; 1 leaves no gap between neighbouring slots. */
    var barWidth = 0.85f
}

class PieData(set: PieDataSet) : ChartData<PieDataSet>(set) {
    val dataSet: PieDataSet get() = getDataSetByIndex(0)
}
