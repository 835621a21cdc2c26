/*
 * Binds a layout holding one GridLayout, which goes to GridBaseBinding from slot 1, while the root
 * at slot 0 has its tag cleared. The binding is stored on the view and dirtyFlags is left at 1, so
 * hasPendingBindings is true until invalidateAll zeroes it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;

public final class GridViewBinding extends GridBaseBinding {
    public static final SparseIntArray GRID_IDS = new SparseIntArray();
    public long dirtyFlags;

    public GridViewBinding(DataBindingComponent component, View view) {
        // Two slots, the root and grid_layout. The array is built in the this(...) argument
        // because super needs the grid.
        this(component, view, mapBindings(component, view, 2, null, GridViewBinding.GRID_IDS));
    }

    private GridViewBinding(DataBindingComponent component, View view, Object[] objArray) {
        super(component, view, (GridLayout) objArray[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArray[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        GRID_IDS.put(R.id.grid_layout, 1);
    }
}
