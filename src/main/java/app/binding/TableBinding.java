/*
 * Binds a layout holding one TableLayout. mapBindings fills two slots, with the root in slot 0 and
 * table_layout in slot 1, and the table goes to the base class. The binding then stores itself on
 * the root, marks one dirty bit and requests a rebind that only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;

public final class TableBinding extends TableBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.table_layout, 1);
    }

    public long mDirtyFlags = -1L;

    public TableBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 2, null, sViewsWithIds));
    }
    private TableBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // Slot 1 is cast to android.widget.TableLayout, so a different view type under
        // table_layout fails here with ClassCastException.
        super(bindings, root, (android.widget.TableLayout) bindingComponent[1]);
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
