/*
 * Binds a layout holding two PieChart views inside a RelativeLayout root. The public constructor
 * maps three slots, and the private one passes the charts and root to ViewPieChartsBindingBase. No
 * data variables exist, so executeBindings only clears the dirty flag that hasPendingBindings
 * tests.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralrovel.eduzoneviewer.R;
import com.github.mikephil.charting.charts.PieChart;

public final class ViewPieChartsBinding extends ViewPieChartsBindingBase {

    public long dirtyFlags = -1L;

    /**
     * outer_pie_chart is slot 1 and inner_pie_chart is slot 2, after the root at slot 0.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.outer_pie_chart, 1);
        viewIdMap.put(R.id.inner_pie_chart, 2);
    }
    public ViewPieChartsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ViewPieChartsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (inner) is passed before slot 1 (outer) to match the base class parameter order.
        // Swapping them would still compile because both are PieChart.
        super(bindingComponent, root, (PieChart) bindings[2], (PieChart) bindings[1], (RelativeLayout) bindings[0]);
        // chartContainer is the root RelativeLayout from slot 0. Its tag is cleared after mapping.
        this.chartContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
