/*
 * Binds a layout whose root is a ConstraintLayout holding one chart. mapBindings fills a two-slot
 * array, with the root in slot 0 and bar_chart in slot 1, and the chart goes to the base class.
 * The binding then stores itself on the root and asks for one rebind, which only clears its dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;

public final class BarChartBinding extends BarChartBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_chart, 1);
    }

    public long mDirtyFlags = -1L;

    public BarChartBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 2, null, sViewsWithIds));
    }
    private BarChartBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // Slot 1 must hold the chart library's BarChart, so a view of another type at bar_chart
        // fails this cast.
        super(bindings, root, (com.github.mikephil.charting.charts.BarChart) bindingComponent[1]);
        ((ConstraintLayout) bindingComponent[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
