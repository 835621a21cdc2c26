package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

import x0.c_2;
import x0.e_2;

/**
 * Binding for a layout with one table.
 */
public final class TableBinding extends TableBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.table_layout, 1);
    }

    public long mDirtyFlags = -1L;

    public TableBinding(c_2 bindings, View root) {
        // 2 slots: root and the table at 1.
        this(bindings, root, e_2.g(root, 2, sViewsWithIds));
    }
    private TableBinding(c_2 bindings, View root, Object[] bindingComponent) {
        // Slot 1 must be a TableLayout or the cast throws.
        super(bindings, root, (android.widget.TableLayout) bindingComponent[1]);
        ((ConstraintLayout) bindingComponent[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        h();
    }

    @Override
    public final void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
