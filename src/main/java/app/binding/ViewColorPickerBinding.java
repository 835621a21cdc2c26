/*
 * Binds a color picker dialog layout to the four views kept in ViewColorPickerBindingBase: the
 * close button, the color list, the favorites pager and the root layout. The public constructor
 * maps five slots through the id table, and the private one passes four of them up while the title
 * text is cast only into a local. executeBindings only clears the dirty flag, because the layout
 * has no data variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrovel.eduzoneviewer.R;

public final class ViewColorPickerBinding extends ViewColorPickerBindingBase {

    /**
     * Initialised to all bits and then set to 0x1 in the constructor, so hasPendingBindings is
     * true until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    /**
     * Four ids take slots 1 to 4 after the root at slot 0, which is why five slots are requested.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.color_picker_dialog_close, 1);
        viewIdMap.put(R.id.color_picker_title, 2);
        viewIdMap.put(R.id.picker_color_list, 3);
        viewIdMap.put(R.id.picker_favorite_list, 4);
    }
    public ViewColorPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ViewColorPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 1, 3, 4 and then 0. The root layout at slot 0 is stored as
        // titleLayout, and slot 2, the title text, is not passed up.
        super(bindingComponent, root, (AppCompatImageButton) bindings[1], (RecyclerView) bindings[3], (ViewPager2) bindings[4], (ConstraintLayout) bindings[0]);
        final AppCompatImageButton closeButton = (AppCompatImageButton) bindings[1];
        final AppCompatTextView colorPickerTitle = (AppCompatTextView) bindings[2];
        // titleLayout is the root from slot 0, so this clears the root's tag after mapping.
        this.titleLayout.setTag(null);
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
