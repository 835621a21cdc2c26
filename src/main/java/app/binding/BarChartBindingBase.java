/*
 * Holds the bar chart view that BarChartBinding passes up.
 */
package app.binding;

import android.view.View;


public abstract class BarChartBindingBase extends BindingDefaults {
    /**
     * It is assigned in the static block rather than inline, so it is not a compile-time constant
     * and other classes read it at run time.
     */
    public static final int DEFAULT_VALUE;
    public final com.github.mikephil.charting.charts.BarChart barChart;

    static {
        DEFAULT_VALUE = 0;
    }

    public BarChartBindingBase(Object _bindingComponent, View _root, com.github.mikephil.charting.charts.BarChart barChart) {
        super(_bindingComponent, _root, 0);
        this.barChart = barChart;
    }
}
