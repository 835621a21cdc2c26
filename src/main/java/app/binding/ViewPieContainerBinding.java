/*
 * Binds a layout whose root ConstraintLayout wraps a LinearLayout container, which is handed to
 * LinearBaseBinding. Two slots are mapped through the id table, and with no data variables
 * executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class ViewPieContainerBinding extends LinearBaseBinding {

    /**
     * Every bit is set at declaration and narrowed to 0x1 by the constructor. Nonzero means
     * pending.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.layout_container, 1);
    }
    public ViewPieContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ViewPieContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the inner LinearLayout from slot 1 goes to the superclass. The root at slot 0 stays
        // a local and is used just to clear its tag.
        super(bindingComponent, root, (LinearLayout) bindings[1]);
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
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
