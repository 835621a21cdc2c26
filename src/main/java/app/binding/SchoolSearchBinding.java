/*
 * Binds the school search layout. mapBindings fills nine slots, with the root in slot 0 and eight
 * ids in slots 1 to 8. The constructor passes six views to SchoolSearchBindingBase in that class's
 * parameter order. It then stores itself on the root, sets one dirty bit and requests a rebind.
 * executeBindings only clears that bit, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;

public final class SchoolSearchBinding extends SchoolSearchBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_search_area, 1);
        sViewsWithIds.put(R.id.ic_search, 2);
        sViewsWithIds.put(R.id.input_school_name, 3);
        sViewsWithIds.put(R.id.ic_clear_text, 4);
        sViewsWithIds.put(R.id.resultsRecyclerView, 5);
        sViewsWithIds.put(R.id.empty_result, 6);
        sViewsWithIds.put(R.id.search_complete, 7);
        // The results area around the list, which the collector shows and hides.
        sViewsWithIds.put(R.id.search_result_area, 8);
    }

    public long mDirtyFlags = -1L;

    public SchoolSearchBinding(DataBindingComponent bindings, View root) {
        // Nine slots fit the root plus the highest mapped slot, 8, so mapping another id past 8
        // means raising this count.
        this(bindings, root, mapBindings(bindings, root, 9, null, sViewsWithIds));
    }
    /**
     * The tag is cleared on root directly, with no cast of slot 0, so this binding accepts a root
     * view of any type.
     */
    private SchoolSearchBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // Base class order is empty result, clear button, input, results list, results area,
        // search button; the slots are 6, 4, 3, 5, 8, 7.
        super(bindings, root, (androidx.appcompat.widget.AppCompatTextView) bindingComponent[6],
            (androidx.appcompat.widget.AppCompatImageButton) bindingComponent[4],
            (androidx.appcompat.widget.AppCompatEditText) bindingComponent[3],
            (androidx.recyclerview.widget.RecyclerView) bindingComponent[5],
            (androidx.constraintlayout.widget.ConstraintLayout) bindingComponent[8],
            (androidx.appcompat.widget.AppCompatButton) bindingComponent[7]);
        // The root's layout tag is cleared before the binding tag is set.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The bit is set only after both tags are written and under the lock that
        // hasPendingBindings uses, so a rebind started by requestRebind finds it set.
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
