/*
 * Renders a QuestionAnalysisResponse as a bordered table. The view inflates custom_grid_layout
 * through data binding. setData picks a header string array from chartType and subjectCode, then
 * builds a GridLayout whose row 0 holds the headers and whose later rows each hold one member of a
 * chart-data unit. Every cell comes from createCell, which picks one of six border drawables by
 * header, stripe and last-column flags. While adding data cells, setData finds the cell directly
 * above by child index. When that cell's text matches, it gives the new cell a row span reaching
 * back to the start of the run, so repeated unit names (and, in four-column tables, repeated from
 * values) show as one merged cell.
 */
package com.ralrovel.eduzoneviewer.ui.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding.GridBaseBinding
import com.ralrovel.eduzoneviewer.R
import app.response.QuestionAnalysisResponse

class CustomGridLayoutView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Set once in init; setData uses it to reach the container that each new GridLayout is
     * appended to.
     */
    private lateinit var binding : GridBaseBinding

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes this LinearLayout's child before
        // setData can run.
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_grid_layout, this, true)
    }

    /**
     * Builds one table cell. Header cells use header_last_border in the rightmost column and
     * header_normal_border elsewhere. Data cells alternate between the content_* and
     * content_other_* drawables by isEven, each with a last variant for the rightmost column.
     * Margins of 1 and padding of 10 are raw pixels, and the text is 13sp. The TableRow params set
     * here are replaced when setData passes GridLayout params to addView.
     */
    private fun createCell(content: String, isHeader: Boolean, isEven: Boolean, weight: Float, isRightPosition: Boolean): TextView {
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER

        if (isHeader) {
            if (isRightPosition) {
                textView.setBackgroundResource(R.drawable.header_last_border)
            } else {
                textView.setBackgroundResource(R.drawable.header_normal_border)
            }
        } else {
            if (isEven) {
                if (isRightPosition) {
                    textView.setBackgroundResource(R.drawable.content_last_border)
                } else {
                    textView.setBackgroundResource(R.drawable.content_normal_border)
                }
            } else {
                if (isRightPosition) {
                    textView.setBackgroundResource(R.drawable.content_other_last_border)
                } else {
                    textView.setBackgroundResource(R.drawable.content_other_normal_border)
                }
            }
        }

        val params = TableRow.LayoutParams(
            0, // width
            TableRow.LayoutParams.MATCH_PARENT, // height
            weight
        ).apply {
            // 여기에서 margin을 설정
            setMargins(1, 1, 1, 1)
        }

        textView.layoutParams = params
        textView.text = content
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        textView.setPadding(10, 10, 10, 10)

        textView.setTextColor(if (isHeader) Color.WHITE else Color.BLACK)

        return textView
    }

    fun setData(res : QuestionAnalysisResponse) {
        val columns : Array<String>

        // 전체 Row
        val rowCount = 1 + res.chartData.sumOf {
            it.members.size
        }

        // For 'single', EG, KR, LS and HI use table_header_single_2_b and every other code uses
        // table_header_single_1_b. For 'multi', EG and unknown codes use table_header_multi_1_b,
        // while SC, MT, KR, LS and HI use table_header_multi_2_b. Any other chartType falls back
        // to table_header_single_1_b.
        when (res.chartType) {
            "single" -> {
                columns = when (res.subjectCode ) {
                    "SC", "MT" -> {
                        resources.getStringArray(R.array.table_header_single_1_b)
                    }
                    "EG", "KR" -> {
                        resources.getStringArray(R.array.table_header_single_2_b)
                    }
                    "LS", "HI" -> {
                        resources.getStringArray(R.array.table_header_single_2_b)
                    }
                    else -> {
                        resources.getStringArray(R.array.table_header_single_1_b)
                    }
                }
            }

            "multi" -> {
                columns = when (res.subjectCode ) {
                    "SC", "MT" -> {
                        resources.getStringArray(R.array.table_header_multi_2_b)
                    }
                    "EG" -> {
                        resources.getStringArray(R.array.table_header_multi_1_b)
                    }
                    "KR" -> {
                        resources.getStringArray(R.array.table_header_multi_2_b)
                    }
                    "LS", "HI" -> {
                        resources.getStringArray(R.array.table_header_multi_2_b)
                    }
                    else -> {
                        resources.getStringArray(R.array.table_header_multi_1_b)
                    }
                }
            }

            else -> {
                columns = resources.getStringArray(R.array.table_header_single_1_b)
            }

        }

        // The grid gets rowCount rows and one column per header string. Every call adds a further
        // GridLayout to binding.gridLayout, and earlier ones stay.
        val gridLayout = GridLayout(context).apply {
            this.rowCount = rowCount
            columnCount = columns.count()
            layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.MATCH_PARENT
            )
        }

        binding.gridLayout.addView(gridLayout)

        val columnCount = columns.count()
        var index = 0

        columns.forEach { column ->
            val weight = when (index) {
                columnCount - 1 -> 0.07f
                else -> (1f - 0.07f) / (columnCount - 1)
            }
            val textView = createCell(column, isHeader = true, isEven = false, weight, index == (columnCount - 1))
            val layoutParams = GridLayout.LayoutParams().apply {
                // All headers sit in grid row 0. The column weight 1f on every spec lets
                // GridLayout share extra width among the columns.
                rowSpec = GridLayout.spec(0)
                columnSpec = GridLayout.spec(index, 1f)
            }
            gridLayout.addView(textView, layoutParams)
            index++
        }

        // A four-header table adds member.from as a third value, giving 4 cells per data row;
        // otherwise a row has 3 cells (unit name, member name, total).
        val isThreeCol = columns.count() == 4

        // isEven flips before each member row and is never reset, so the first data row takes the
        // even stripe and stripes keep alternating across unit boundaries. i counts the rows above
        // that share the column-0 text; j does the same for column 2 in four-column mode. row
        // starts at 1 because row 0 holds the headers.
        var isEven = false
        var i = 0
        var j = 0
        var row = 1
        res.chartData.forEach { questionUnit ->
            questionUnit.members.forEach { member ->
                isEven = !isEven

                val valueList = listOf(
                    questionUnit.name,
                    member.name
                ).toMutableList().apply {
                    if (isThreeCol) {
                        add(member.from)
                    }
                    add(member.total.toString())
                }

                // index is reused as this row's column counter after the header loop.
                index = 0
                valueList.forEach {
                    val weight = when (index) {
                        columnCount - 1 -> 0.07f
                        else -> (1f - 0.07f) / (columnCount - 1)
                    }

                    val textView = createCell(it, isHeader = false, isEven, weight, (index == (columnCount - 1)))

                    val newLayoutParams = GridLayout.LayoutParams()
                    // Equals (row - 1) * n + index. The header row and each data row add exactly n
                    // children, so when n equals the header count this is the cell directly above;
                    // for row 1 it is the header. For example, n = 3, row 3 and index 0 give child
                    // 6, the first cell of row 2.
                    val targetViewIndex = row * valueList.size + index - valueList.size
                    val targetView = gridLayout.getChildAt(targetViewIndex)
                    if (targetView is TextView) {
                        if (isThreeCol) {
                            // Only column 0 (unit name) and column 2 (from) can merge; member name
                            // and total always get a single-row spec. Row 1 never merges, because
                            // the cell above it is a header.
                            if (row > 1 && (index == 0 || index == 2)) {
                                // If rows 1 to 3 share a unit name, row 2 gets i = 1 and spec(1,
                                // 2), and row 3 gets i = 2 and spec(1, 3). Each new cell covers
                                // the whole run from its first row, and differing text resets the
                                // counter to 0.
                                if (targetView.text == it) {
                                    if (index == 0) {
                                        i++
                                        newLayoutParams.apply {
                                            newLayoutParams.rowSpec = GridLayout.spec(row - i, i + 1)
                                            newLayoutParams.columnSpec = GridLayout.spec(index, 1f)
                                        }
                                    } else {
                                        j++
                                        newLayoutParams.apply {
                                            newLayoutParams.rowSpec = GridLayout.spec(row - j, j + 1)
                                            newLayoutParams.columnSpec = GridLayout.spec(index, 1f)
                                        }
                                    }
                                } else {
                                    if (index == 0) {
                                        i = 0
                                    } else {
                                        j = 0
                                    }
                                    newLayoutParams.apply {
                                        rowSpec = GridLayout.spec(row, 1f)
                                        columnSpec = GridLayout.spec(index, 1f)
                                    }
                                }
                            } else {
                                newLayoutParams.apply {
                                    rowSpec = GridLayout.spec(row, 1f)
                                    columnSpec = GridLayout.spec(index, 1f)
                                }
                            }
                        } else {
                            // Three-cell rows merge column 0 only, using i in the same way.
                            if (row > 1 && index == 0) {
                                if (targetView.text == it) {
                                    i++
                                    newLayoutParams.apply {
                                        newLayoutParams.rowSpec = GridLayout.spec(row - i, i + 1)
                                        newLayoutParams.columnSpec = GridLayout.spec(index, 1f)
                                    }
                                } else {
                                    newLayoutParams.apply {
                                        rowSpec = GridLayout.spec(row, 1f)
                                        columnSpec = GridLayout.spec(index, 1f)
                                    }
                                    // Reset after the single-row spec is chosen, so the next
                                    // matching row starts a fresh run with i = 1.
                                    i = 0
                                }
                            } else {
                                newLayoutParams.apply {
                                    rowSpec = GridLayout.spec(row, 1f)
                                    columnSpec = GridLayout.spec(index, 1f)
                                }
                            }
                        }

                        // FILL gravity with width 0 lets the cell take the column's weighted width
                        // instead of its text width; header params set neither.
                        newLayoutParams.setGravity(Gravity.FILL)
                        newLayoutParams.width = 0
                    }

                    // The cell is added even when it joins a merged run, which keeps the
                    // n-children-per-row count that targetViewIndex depends on.
                    gridLayout.addView(textView, newLayoutParams)
                    index++
                }
                row++
            }
        }
    }
}
