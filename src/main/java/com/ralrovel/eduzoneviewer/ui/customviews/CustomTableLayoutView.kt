/*
 * Builds a question-analysis table from a response. The set of column headers is a string-array
 * resource chosen by chart type and subject code. The code drops a "공통" header when any row
 * already carries that value, then adds one header row and one row per list item. Each cell's
 * text, colour and width weight depend on its column's header label.
 */
package com.ralrovel.eduzoneviewer.ui.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding.TableBindingBase
import com.ralrovel.eduzoneviewer.R
import app.response.QuestionAnalysisResponse

class CustomTableLayoutView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var binding: TableBindingBase = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.custom_table_layout,
        this,
        true
    )

    fun setData(res: QuestionAnalysisResponse) {
        // Unknown chart types fall back to the same header set as "multi" with an unlisted
        // subject. For example, "single" with "KR" uses table_header_single_2_c.
        val columns = when (res.chartType) {
            "single" -> when (res.subjectCode) {
                "EG" -> this@CustomTableLayoutView.resources.getStringArray(R.array.table_header_single_3_c)
                "LS", "HI", "KR" -> this@CustomTableLayoutView.resources.getStringArray(R.array.table_header_single_2_c)
                else -> this@CustomTableLayoutView.resources.getStringArray(R.array.table_header_single_1_c)
            }
            "multi" -> when (res.subjectCode) {
                "EG" -> this@CustomTableLayoutView.resources.getStringArray(R.array.table_header_multi_2_c)
                "SC", "LS", "HI", "MT" -> this@CustomTableLayoutView.resources.getStringArray(R.array.table_header_multi_3_c)
                else -> this@CustomTableLayoutView.resources.getStringArray(R.array.table_header_multi_1_c)
            }
            else -> this@CustomTableLayoutView.resources.getStringArray(R.array.table_header_multi_1_c)
        }

        val list = res.listData

        // 구분 값이 "공통"인 행이 있으면 "공통" 헤더를 뺀다
        var headerArray = if (list.any { listData -> listData.publish == "공통" }) {
            // Only the header array shrinks. The rows keep their "공통" publish value, which still
            // shows wherever a "구분" column remains.
            val removeList = ArrayList<String>()
            columns.forEach { column ->
                if (column != "공통") removeList.add(column)
            }
            removeList.toTypedArray()
        } else columns

        with(binding.tableLayout) {
            // One extra row holds the headers, which is why data cells read list[i - 1]. An empty
            // list gives a header row only.
            val rowCount = list.size + 1
            val colCount = headerArray.size

            for (i in 0 until rowCount) {
                val row = TableRow(this@CustomTableLayoutView.context)
                for (j in 0 until colCount) {
                    val textView = TextView(this@CustomTableLayoutView.context).apply {
                        gravity = Gravity.CENTER
                        setBackgroundResource(R.drawable.cell_border)
                        // Row 0 gets white text on table_header_bg. Data rows alternate, with even
                        // i on table_other_bg and odd i on white, so the first data row is white.
                        setTextColor(if (i == 0) Color.WHITE else Color.BLACK)
                        val cellColor = if (i == 0) {
                            context.getColor(R.color.table_header_bg)
                        } else {
                            val color = if (i % 2 == 0) {
                                context.getColor(R.color.table_other_bg)
                            } else Color.WHITE
                            color
                        }
                        setBackgroundColor(cellColor)
                        // Several header labels read the same field; for example, all the unit or
                        // source labels show text1. Any header not listed gives an empty cell.
                        text = when (i) {
                            0 -> headerArray[j]
                            else -> when (headerArray[j]) {
                                "문제번호" -> list[i - 1].no
                                "대단원/출처" -> list[i - 1].text1
                                "중단원/출처" -> list[i - 1].text1
                                "소단원" -> list[i - 1].text1
                                "중단원" -> list[i - 1].text1
                                "대단원" -> list[i - 1].text1
                                "유형/문제번호" -> list[i - 1].text2
                                "유형" -> list[i - 1].text2
                                "문제유형" -> list[i - 1].type
                                "난이도" -> list[i - 1].level
                                "구분" -> list[i - 1].publish
                                else -> ""
                            }
                        }
                        textSize = 13f
                    }

                    val columnName = headerArray[j]

                    // Weights depend on the label and on the column count. With 6 columns a unit
                    // column gets 0.25, while with 5 it gets 0.3. "문제유형" and "구분" get 0.15, and
                    // every other column gets 0.1.
                    val weight = when (columnName) {
                        "대단원/출처", "중단원/출처", "대단원", "중단원", "소단원" -> {
                            if (colCount == 6) 0.25f else 0.3f
                        }
                        "문제유형", "구분" -> 0.15f
                        "유형/문제번호", "유형" -> {
                            if (colCount == 6) 0.25f else 0.35f
                        }
                        else -> 0.1f
                    }

                    // A zero width with a weight lets TableRow share the row width by these
                    // weights instead of by text length.
                    textView.layoutParams = TableRow.LayoutParams(
                        0,
                        LayoutParams.MATCH_PARENT,
                        weight
                    ).apply {
                        setMargins(1, 1, 1, 1)
                    }
                    textView.setPadding(2, 2, 2, 2)
                    row.addView(textView)
                }
                // Rows are added after any already in the table, and nothing here removes earlier
                // ones.
                addView(row)
            }
        }
    }
}
