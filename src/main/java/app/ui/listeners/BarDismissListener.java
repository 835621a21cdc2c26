package app.ui.listeners;

import android.widget.PopupWindow;

import com.ralrovel.eduzoneviewer.ui.customviews.CustomHorizontalBarView;
import com.github.mikephil.charting.charts.BarChart;

import app.charts.CustomBarChart;

/**
 * On popup dismissal, clears the bar chart's highlight and drops the bar view's formatter.
 */
public final class BarDismissListener implements PopupWindow.OnDismissListener {
    public final BarChart chart;
    public final CustomHorizontalBarView barView;

    public BarDismissListener(CustomBarChart barChart, CustomHorizontalBarView customHorizontalBarView) {
        this.chart = barChart;
        this.barView = customHorizontalBarView;
    }

    @Override
    public final void onDismiss() {
        BarChart chart = this.chart;
        CustomHorizontalBarView barView = this.barView;
        // Clears the highlight before the redraw so the selected bar shows as plain.
        chart.Q = null;
        chart.setLastHighlighted(null);
        chart.invalidate();
        chart.invalidate();
        barView.valueFormatter = null;
    }
}
