/*
 * Binds the guide screen layout. mapBindings fills a five-slot array with the root and four mapped
 * ids, but the constructor uses only slot 0, to clear the root's tag, because the base class keeps
 * no views. The binding then tags the root with itself, sets one dirty bit and requests a rebind
 * that just clears the bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;

public final class GuideBinding extends GuideBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_title, 1);
        sViewsWithIds.put(R.id.guide_content, 2);
        sViewsWithIds.put(R.id.guide_img, 3);
        sViewsWithIds.put(R.id.confirm_btn, 4);
    }

    public long mDirtyFlags = -1L;

    public GuideBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 5, null, sViewsWithIds));
    }
    private GuideBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        super(bindings, root);
        ((ConstraintLayout) bindingComponent[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This runs after super() and the field initializer, so 0x1 is the first value
        // hasPendingBindings sees.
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
