/*
 * Flips a toggle button, records its new state as the visibility of the chart series with the
 * given label, then redraws the chart.
 */
package app.ui.callbacks

import androidx.appcompat.widget.AppCompatToggleButton
import com.ralrovel.eduzoneviewer.ui.activities.QuestionAnalysisActivity

class ToggleChartSeriesAction(
    private val button: AppCompatToggleButton,
    private val activity: QuestionAnalysisActivity,
    private val key: String
) : () -> Unit {
    override fun invoke() {
        button.isChecked = !button.isChecked
        val chart = activity.binding.horizontalBarView
        // The map is updated before populateCharts so the redraw sees the new visibility.
        chart.visibilityByLabel[key] = button.isChecked
        chart.populateCharts()
    }
}
