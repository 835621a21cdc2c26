/*
 * Wraps an image list layout with ai_noti, image_recycler_view and floating_top in slots 1 to 3
 * and the root ConstraintLayout in slot 0; all three become ImageListBindingBase fields.
 * Construction leaves one pending rebind, which executeBindings clears without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovel.eduzoneviewer.R;

public final class ImageListBinding extends ImageListBindingBase {
    // ViewIds
    public static final SparseIntArray sViewsWithIds;
    // Dirty Flag
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ai_noti, 1);
        sViewsWithIds.put(R.id.image_recycler_view, 2);
        sViewsWithIds.put(R.id.floating_top, 3);
    }

    public ImageListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImageListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is aiNoti, floatingTop, imageRecyclerView, so the slots go in as 1, 3, 2;
        // the recycler view sits in slot 2 but is the last argument.
        super(bindingComponent, root, (AppCompatTextView) bindings[1],
                (AppCompatImageView) bindings[3], (RecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Comes after the flag write, so the rebind finds work pending.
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
