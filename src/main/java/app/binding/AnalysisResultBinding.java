/*
 * Binds the statistics screen layout. The static table gives 32 view ids slots 1 to 32, and the
 * public constructor has mapBindings fill a 33-slot array from the root view. The private
 * constructor then casts twelve of those slots into the base class, marks one dirty bit and calls
 * requestRebind. executeBindings sets no view values and only clears the bit, while
 * hasPendingBindings reports whether the bit is still set. Every read and write of the flag goes
 * through synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AnalysisResultBinding extends FragmentStatisticsBindingBase  {

    /**
     * Maps each view id to its slot in the array built by ViewDataBinding.g; the slots here run 1 to 32, so
     * the array size passed below must be at least 33.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_actionbar, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.action_bar_title, 3);
        sViewsWithIds.put(R.id.ic_analyze_btn_area, 4);
        sViewsWithIds.put(R.id.ic_analyze_btn, 5);
        sViewsWithIds.put(R.id.tab_area, 6);
        sViewsWithIds.put(R.id.nested_scrollview, 7);
        sViewsWithIds.put(R.id.a_site_area, 8);
        sViewsWithIds.put(R.id.a_site_title_area, 9);
        sViewsWithIds.put(R.id.a_site, 10);
        sViewsWithIds.put(R.id.a_site_title, 11);
        sViewsWithIds.put(R.id.layout_horizontal_bar, 12);
        sViewsWithIds.put(R.id.layout_label, 13);
        sViewsWithIds.put(R.id.layout_type, 14);
        sViewsWithIds.put(R.id.b_site_area, 15);
        sViewsWithIds.put(R.id.b_site_title_area, 16);
        sViewsWithIds.put(R.id.b_site, 17);
        sViewsWithIds.put(R.id.b_site_title, 18);
        sViewsWithIds.put(R.id.b_site_sub_title, 19);
        sViewsWithIds.put(R.id.pie_chart_area, 20);
        sViewsWithIds.put(R.id.grid_layout, 21);
        sViewsWithIds.put(R.id.b_site_multi_pie_chart, 22);
        sViewsWithIds.put(R.id.b_site_sub_title2, 23);
        sViewsWithIds.put(R.id.b_site_bar_chart, 24);
        sViewsWithIds.put(R.id.layout_x_label_first, 25);
        sViewsWithIds.put(R.id.layout_x_label_second, 26);
        sViewsWithIds.put(R.id.layout_divider, 27);
        sViewsWithIds.put(R.id.c_site_area, 28);
        sViewsWithIds.put(R.id.c_site_title_area, 29);
        sViewsWithIds.put(R.id.c_site, 30);
        sViewsWithIds.put(R.id.c_site_title, 31);
        sViewsWithIds.put(R.id.table_layout, 32);
    }

    /**
     * A nonzero value means a rebind is pending. The constructor replaces this start value with
     * 0x1, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public AnalysisResultBinding(DataBindingComponent bindings, View root) {
        // The returned array goes straight to the private constructor, so the casts there use the
        // same slot numbers as sViewsWithIds, and slot 0 is the root view.
        this(bindings, root, mapBindings(bindings, root, 33, null, sViewsWithIds));
    }
    private AnalysisResultBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // The arguments are positional and must follow the base constructor's parameter order.
        // Here they run in alphabetical order of their id names, so a_site_area (slot 8) comes
        // before action_bar_title (slot 3). Each cast throws ClassCastException if the view at
        // that id has another type.
        super(bindings, root, (androidx.constraintlayout.widget.ConstraintLayout) bindingComponent[8],
            (androidx.appcompat.widget.AppCompatTextView) bindingComponent[3], (androidx.constraintlayout.widget.ConstraintLayout) bindingComponent[15],
            (com.ralrovel.eduzoneviewer.ui.customviews.CustomStackBarView) bindingComponent[24], (com.ralrovel.eduzoneviewer.ui.customviews.CustomMultiPieChartView) bindingComponent[22],
            (androidx.appcompat.widget.AppCompatImageView) bindingComponent[2],  (androidx.constraintlayout.widget.ConstraintLayout) bindingComponent[28],
            (com.ralrovel.eduzoneviewer.ui.customviews.CustomGridLayoutView) bindingComponent[21], (androidx.constraintlayout.widget.ConstraintLayout) bindingComponent[27],
            (com.ralrovel.eduzoneviewer.ui.customviews.CustomHorizontalBarView) bindingComponent[12],
            (androidx.core.widget.NestedScrollView) bindingComponent[7],
            (com.ralrovel.eduzoneviewer.ui.customviews.CustomTableLayoutView) bindingComponent[32]);
        ((ConstraintLayout) bindingComponent[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key so it can be found from the
        // view later. This keyed tag is separate from the plain tag cleared just above.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // The flag is set under the same lock that hasPendingBindings reads it with, and
            // before requestRebind, so a rebind pass finds it set.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Clears the pending flag without touching any view, because nothing in this layout takes a
     * bound value.
     */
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
