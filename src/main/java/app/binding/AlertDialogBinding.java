/*
 * Wraps an alert dialog layout whose seven mapped views go to array slots 1 to 7, with the root
 * ConstraintLayout in slot 0. AlertBindingBase takes no views, so none of them becomes a field,
 * and callers must look them up on the root themselves. Construction ends with dirtyFlags at 1 and
 * a rebind request; executeBindings only clears the flag and updates no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class AlertDialogBinding extends AlertBindingBase {
    // ViewIds
    public static final SparseIntArray sViewsWithIds;
    // Dirty Flag
    public long dirtyFlags = -1L;

    static {
        // Each value is the array index the private constructor reads back, so the count 8 passed
        // to mapBindings must stay one above the highest slot. Adding a view means a new slot here
        // and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert_title, 1);
        sViewsWithIds.put(R.id.noti_area, 2);
        sViewsWithIds.put(R.id.alert_sender, 3);
        sViewsWithIds.put(R.id.alert_date, 4);
        sViewsWithIds.put(R.id.alert_content, 5);
        sViewsWithIds.put(R.id.alert_noti, 6);
        sViewsWithIds.put(R.id.confirm_button, 7);
    }

    public AlertDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private AlertDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // views without fields; the casts only check their types
        AppCompatTextView alertContent = (AppCompatTextView) bindings[5];
        AppCompatTextView alertDate = (AppCompatTextView) bindings[4];
        AppCompatTextView alertNoti = (AppCompatTextView) bindings[6];
        AppCompatTextView alertSender = (AppCompatTextView) bindings[3];
        AppCompatTextView alertTitle = (AppCompatTextView) bindings[1];
        AppCompatButton confirmButton = (AppCompatButton) bindings[7];
        ConstraintLayout notiArea = (ConstraintLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding. This keyed tag is kept apart
        // from the plain tag cleared just above.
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
