/*
 * Binds the color picker dialog layout. mapBindings fills five slots, with the root in slot 0 and
 * four ids in slots 1 to 4. The constructor hands the close button, color list, favorite pager and
 * root layout to the base class. It then tags the root with itself, marks one dirty bit and
 * requests a rebind that only clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;

public final class ColorPickerBinding extends ColorPickerBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color_picker_dialog_close, 1);
        sViewsWithIds.put(R.id.color_picker_title, 2);
        sViewsWithIds.put(R.id.picker_color_list, 3);
        sViewsWithIds.put(R.id.picker_favorite_list, 4);
    }

    public long mDirtyFlags = -1L;

    public ColorPickerBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 5, null, sViewsWithIds));
    }
    private ColorPickerBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        super(bindings, root, (androidx.appcompat.widget.AppCompatImageButton) bindingComponent[1],
            (androidx.recyclerview.widget.RecyclerView) bindingComponent[3],
            (androidx.viewpager2.widget.ViewPager2) bindingComponent[4],
            (androidx.constraintlayout.widget.ConstraintLayout) bindingComponent[0]);
        // pickerLayout comes from slot 0, the root itself, so this clears the root's plain tag
        // before the keyed dataBinding tag is stored.
        this.pickerLayout.setTag(null);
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
