/*
 * When the popup over a horizontal bar chart is dismissed, clears the chart's current and last
 * highlight, redraws the chart, and drops the bar view's value formatter.
 */
package app.ui.listeners;

import android.widget.PopupWindow;

import com.ralrovel.eduzoneviewer.ui.customviews.CustomHorizontalBarView;
import com.github.mikephil.charting.charts.BarChart;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public final class BarDismissListener implements PopupWindow.OnDismissListener {
    public final BarChart chart;
    public final CustomHorizontalBarView barView;

    public BarDismissListener(HorizontalBarChart barChart, CustomHorizontalBarView customHorizontalBarView) {
        this.chart = barChart;
        this.barView = customHorizontalBarView;
    }

    @Override
    public final void onDismiss() {
        BarChart chart = this.chart;
        CustomHorizontalBarView barView = this.barView;
        // Highlights are cleared before invalidating so the redraw shows no selected bar.
        chart.highlightValues(null);
        chart.setLastHighlighted(null);
        chart.invalidate();
        chart.invalidate();
        barView.valueFormatter = null;
    }
}
