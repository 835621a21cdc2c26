/*
 * Binds the two-button dialog layout. mapBindings fills five slots, with the root in slot 0 and
 * four ids in slots 1 to 4. The constructor passes the message, negative button and positive
 * button to the base class, then stores itself on the root, sets one dirty bit and requests a
 * rebind that only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;

public final class TwoButtonDialogBinding extends TwoButtonDialogBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 1);
        // R written out in full here is the same class as the imported R, so all four ids come
        // from one table.
        sViewsWithIds.put(com.ralrovel.eduzoneviewer.R.id.divide_bar, 2);
        sViewsWithIds.put(com.ralrovel.eduzoneviewer.R.id.negative_btn, 3);
        sViewsWithIds.put(com.ralrovel.eduzoneviewer.R.id.positive_btn, 4);
    }

    public long mDirtyFlags = -1L;

    public TwoButtonDialogBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 5, null, sViewsWithIds));
    }
    private TwoButtonDialogBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // Slots 1, 3 and 4 go up in the base order of message, negative, positive. Swapping 3 and
        // 4 would still compile, because both are buttons.
        super(bindings, root, (androidx.appcompat.widget.AppCompatTextView) bindingComponent[1],
            (androidx.appcompat.widget.AppCompatButton) bindingComponent[3], (androidx.appcompat.widget.AppCompatButton) bindingComponent[4]);
        ((ConstraintLayout) bindingComponent[0]).setTag(null);
        root.setTag(com.ralrovel.eduzoneviewer.R.id.dataBinding, this);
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
