/*
 * Wraps a layout holding the copy, share and cancel text views in slots 1 to 3, with the root
 * ConstraintLayout in slot 0. CopyShareBindingBase takes no views, so all three are only
 * type-checked and none is a field. The object keeps one pending-rebind flag: 1 after construction
 * and 0 after executeBindings, which changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class CopyShareBinding extends CopyShareBindingBase {
    // ViewIds
    public static final SparseIntArray sViewsWithIds;
    // Dirty Flag
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are the indexes read back in the private constructor; the count 4
        // passed to mapBindings covers slots 0 to 3.
        sViewsWithIds.put(R.id.copy, 1);
        sViewsWithIds.put(R.id.share, 2);
        sViewsWithIds.put(R.id.cancel, 3);
    }

    public CopyShareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CopyShareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // views without fields; the casts only check their types
        AppCompatTextView cancel = (AppCompatTextView) bindings[3];
        AppCompatTextView copy = (AppCompatTextView) bindings[1];
        AppCompatTextView share = (AppCompatTextView) bindings[2];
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
