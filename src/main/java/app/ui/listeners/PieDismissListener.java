/*
 * When the popup over a pie chart closes, clears the chart's current and last highlight, redraws
 * it, and nulls the pie view's listener.
 */
package app.ui.listeners;

import android.widget.PopupWindow;

import com.ralrovel.eduzoneviewer.ui.customviews.CustomMultiPieChartView;
import com.github.mikephil.charting.charts.PieChart;

public final class PieDismissListener implements PopupWindow.OnDismissListener {
    public final PieChart chart;
    public final CustomMultiPieChartView pieView;

    public PieDismissListener(CustomMultiPieChartView customMultiPieChartView, PieChart pieChart) {
        this.chart = pieChart;
        this.pieView = customMultiPieChartView;
    }

    @Override
    public final void onDismiss() {
        PieChart chart = this.chart;
        CustomMultiPieChartView pieView = this.pieView;
        // Clearing comes before invalidate so the redraw shows no selected slice.
        chart.highlightValues(null);
        chart.setLastHighlighted(null);
        chart.invalidate();
        chart.invalidate();
        pieView.pieListener = null;
    }
}
