/*
 * Holds public final references to the inner and outer pie charts and their RelativeLayout
 * container, set once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.PieChart;

public abstract class ViewPieChartsBindingBase extends BindingDefaults {
  /**
   * Assigned 0 once in the static block below, so it is the same for every instance.
   */
  public static final int DEFAULT_VALUE;

  public final RelativeLayout chartContainer;

  public final PieChart innerPieChart;

  public final PieChart outerPieChart;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The inner chart comes first and the outer second, the reverse of their slot numbers in the
   * subclass.
   */
  public ViewPieChartsBindingBase(Object _bindingComponent, View _root,
      PieChart innerPieChart, PieChart outerPieChart, RelativeLayout chartContainer) {
    super(_bindingComponent, _root, 0);
    this.innerPieChart = innerPieChart;
    this.outerPieChart = outerPieChart;
    this.chartContainer = chartContainer;
  }
}
