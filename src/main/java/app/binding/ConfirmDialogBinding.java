/*
 * Wraps a confirm dialog layout: title, message, negative_btn and positive_btn become
 * ConfirmDialogBindingBase fields, while divide_bar in slot 3 is type-checked but kept in no
 * field. Slot 0 holds the root ConstraintLayout, and the count 6 given to mapBindings covers slots
 * 0 to 5. Construction sets dirtyFlags to 1 and requests a rebind; executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class ConfirmDialogBinding extends ConfirmDialogBindingBase {
    // ViewIds
    public static final SparseIntArray sViewsWithIds;
    // Dirty Flag
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        // The fully qualified R names the same class as the imported R, so both forms give the
        // same IDs.
        sViewsWithIds.put(com.ralrovel.eduzoneviewer.R.id.divide_bar, 3);
        sViewsWithIds.put(com.ralrovel.eduzoneviewer.R.id.negative_btn, 4);
        sViewsWithIds.put(com.ralrovel.eduzoneviewer.R.id.positive_btn, 5);
    }

    public ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is message, negative, positive, title, which is slots 2, 4, 5, 1; each
        // cast must match the parameter at its position.
        super(bindingComponent, root, (AppCompatTextView) bindings[2],
                (AppCompatButton) bindings[4], (AppCompatButton) bindings[5],
                (AppCompatTextView) bindings[1]);
        // view without a field; the cast only checks its type
        View divideBar = (View) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
