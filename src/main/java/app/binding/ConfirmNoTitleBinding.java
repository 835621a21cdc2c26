/*
 * Wraps a dialog layout with message, divide_bar, negative_btn and positive_btn in slots 1 to 4
 * and the root ConstraintLayout in slot 0. It extends TwoButtonBindingBase, so only the two
 * buttons become fields. Unlike in ConfirmDialogBinding, message here is only type-checked, so
 * callers that need it must find it on the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class ConfirmNoTitleBinding extends TwoButtonBindingBase {
    // ViewIds
    public static final SparseIntArray sViewsWithIds;
    // Dirty Flag
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(com.ralrovel.eduzoneviewer.R.id.divide_bar, 2);
        sViewsWithIds.put(com.ralrovel.eduzoneviewer.R.id.negative_btn, 3);
        sViewsWithIds.put(com.ralrovel.eduzoneviewer.R.id.positive_btn, 4);
    }

    public ConfirmNoTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ConfirmNoTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 fill negativeBtn and positiveBtn in that order. Passing them the other way
        // would silently swap the buttons, since both casts are to AppCompatButton.
        super(bindingComponent, root, (AppCompatButton) bindings[3],
                (AppCompatButton) bindings[4]);
        // views without fields; the casts only check their types
        View divideBar = (View) bindings[2];
        AppCompatTextView message = (AppCompatTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Keyed tag on the root that points at this binding; it sits beside, not in place of, the
        // plain tag cleared above.
        root.setTag(com.ralrovel.eduzoneviewer.R.id.dataBinding, this);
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
