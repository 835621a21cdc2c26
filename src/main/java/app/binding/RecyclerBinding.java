/*
 * Wraps a layout with a single RecyclerView in slot 1 and the root ConstraintLayout in slot 0, and
 * hands the RecyclerView to RecyclerBindingBase as its field. The dirty flag, locked on this
 * object, is 1 after construction and drops to 0 in executeBindings; hasPendingBindings reports
 * that value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovel.eduzoneviewer.R;

public final class RecyclerBinding extends RecyclerBindingBase {
    // ViewIds
    public static final SparseIntArray sViewsWithIds;
    // Dirty Flag
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The count 2 given to mapBindings below covers this slot plus slot 0 for the root.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public RecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


}
