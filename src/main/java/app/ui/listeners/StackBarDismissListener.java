/*
 * When the popup over a stacked bar chart closes, clears the chart's current and last highlight,
 * redraws it, and nulls the stack view's listener.
 */
package app.ui.listeners;

import android.widget.PopupWindow;

import com.ralrovel.eduzoneviewer.ui.customviews.CustomStackBarView;
import com.github.mikephil.charting.charts.BarChart;

public final class StackBarDismissListener implements PopupWindow.OnDismissListener {
    public final BarChart chart;
    public final CustomStackBarView stackView;

    public StackBarDismissListener(BarChart barChart, CustomStackBarView customStackBarView) {
        this.chart = barChart;
        this.stackView = customStackBarView;
    }

    @Override
    public final void onDismiss() {
        BarChart chart = this.chart;
        CustomStackBarView stackView = this.stackView;
        // Clearing precedes invalidate so the redraw has no selected bar.
        chart.highlightValues(null);
        chart.setLastHighlighted(null);
        chart.invalidate();
        chart.invalidate();
        stackView.listener = null;
    }
}
