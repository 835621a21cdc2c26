/*
 * Holds public final references to the statistics screen's views: constraint layouts, a nested
 * scroll view and several chart views. The constructor stores each argument in a field, but many
 * parameter names differ from their field names, so the field is the only name callers see.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ralrovel.eduzoneviewer.ui.customviews.CustomGridLayoutView;
import com.ralrovel.eduzoneviewer.ui.customviews.CustomHorizontalBarView;
import com.ralrovel.eduzoneviewer.ui.customviews.CustomMultiPieChartView;
import com.ralrovel.eduzoneviewer.ui.customviews.CustomStackBarView;
import com.ralrovel.eduzoneviewer.ui.customviews.CustomTableLayoutView;

public abstract class FragmentStatisticsBindingBase extends BindingDefaults {
  public final ConstraintLayout addProgressGraph;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout cardLayout;

  public final ConstraintLayout chartArea;

  public final AppCompatImageView btnBack;

  public final CustomGridLayoutView gridLayoutView;

  public final CustomHorizontalBarView horizontalBarView;

  public final CustomMultiPieChartView multiPieChartView;

  public final NestedScrollView scrollView;

  public final CustomStackBarView stackBarView;

  public final CustomTableLayoutView tableLayoutView;

  public final AppCompatTextView actionBarTitle;

  /**
   * Parameter names do not match field names. titleView goes to actionBarTitle, cardPart to
   * contentLayout, cardPartLayout to cardLayout, and graphExpandBtn to btnBack. stackbarGraph goes
   * to stackBarView, gridGraph to gridLayoutView, myStudyActivity to scrollView, and tableGraph to
   * tableLayoutView. A subclass must pass views in the parameter order shown.
   */
  public FragmentStatisticsBindingBase(Object _bindingComponent, View _root,
      ConstraintLayout addProgressGraph, AppCompatTextView titleView, ConstraintLayout cardPart,
      CustomStackBarView stackbarGraph, CustomMultiPieChartView multiPieChartView,
      AppCompatImageView graphExpandBtn, ConstraintLayout cardPartLayout,
      CustomGridLayoutView gridGraph, ConstraintLayout chartArea,
      CustomHorizontalBarView horizontalBarView, NestedScrollView myStudyActivity,
      CustomTableLayoutView tableGraph) {
    // No variables are declared, so 0 is passed as the third argument.
    super(_bindingComponent, _root, 0);
    this.addProgressGraph = addProgressGraph;
    this.actionBarTitle = titleView;
    this.contentLayout = cardPart;
    this.stackBarView = stackbarGraph;
    this.multiPieChartView = multiPieChartView;
    this.btnBack = graphExpandBtn;
    this.cardLayout = cardPartLayout;
    this.gridLayoutView = gridGraph;
    this.chartArea = chartArea;
    this.horizontalBarView = horizontalBarView;
    this.scrollView = myStudyActivity;
    this.tableLayoutView = tableGraph;
  }
}
