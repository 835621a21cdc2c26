/*
 * Shows a tooltip with a member's name below the tapped view of a horizontal bar chart. The
 * constructor captures the chart data, a dataset index and an entry index. On click, the name is
 * looked up and the tooltip layout is inflated and measured. The layout is then wrapped in a popup
 * stored on the bar view and shown as a drop-down offset against valueView's width.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrovel.eduzoneviewer.R;
import com.ralrovel.eduzoneviewer.ui.customviews.CustomHorizontalBarView;

import java.util.ArrayList;

import app.response.ChartEntry;

public final class TooltipClickListener implements View.OnClickListener {
    public final ArrayList chartData;
    public final int datasetIndex;
    public final int entryIndex;
    public final CustomHorizontalBarView barView;
    public final TextView valueView;

    /**
     * Indexes are used only at click time, so they must still be valid for chartData and its
     * member list then.
     */
    public TooltipClickListener(ArrayList arrayList, int i, int i2, CustomHorizontalBarView customHorizontalBarView, TextView textView) {
        this.chartData = arrayList;
        this.datasetIndex = i;
        this.entryIndex = i2;
        this.barView = customHorizontalBarView;
        this.valueView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ArrayList chartData = this.chartData;
        int datasetIndex = this.datasetIndex;
        int entryIndex = this.entryIndex;
        CustomHorizontalBarView barView = this.barView;
        TextView valueView = this.valueView;
        // A throwaway LinearLayout serves as parent with attachToRoot false, so layout params
        // resolve without attaching the view.
        View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.text_tooltip_view, new LinearLayout(view.getContext()), false);
        ((TextView) inflate.findViewById(R.id.tvContent)).setText(((ChartEntry) chartData.get(datasetIndex)).getMembers().get(entryIndex).getName());
        // Unspecified measure specs yield the tooltip's natural width, which the offset below
        // needs before the popup is shown.
        inflate.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        // -2 is WRAP_CONTENT for both dimensions; false leaves the popup non-focusable.
        PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Replaces any popup previously stored on the bar view; the earlier one is not dismissed
        // here.
        barView.tooltipPopup = popupWindow;
        // Center the tooltip horizontally under the clicked view
        int measuredWidth = (valueView.getWidth() - inflate.getMeasuredWidth()) / 2;
        PopupWindow popupWindow2 = barView.tooltipPopup;
        popupWindow2.showAsDropDown(view, measuredWidth, 0);
    }
}
