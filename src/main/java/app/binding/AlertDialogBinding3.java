/*
 * Binds a dialog layout to typed view references and has no data variables. The public constructor
 * maps the view tree into an eight-slot array, and the private one casts those slots and hands
 * five of them to FiveViewBinding. It then marks the binding dirty and requests a rebind.
 * executeBindings only clears the dirty flag that hasPendingBindings reports, because no view
 * depends on data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class AlertDialogBinding3 extends FiveViewBinding {

    /**
     * Starts with every bit set and is replaced by 0x1 in the constructor, so a fresh binding
     * reports pending work until executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    /**
     * Gives each layout id its slot in the bindings array. Slot 0 holds the root layout, so ids
     * start at 1, and 8 slots covers the highest index, 7.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.alert_title, 1);
        viewIdMap.put(R.id.noti_area, 2);
        viewIdMap.put(R.id.warning_img, 3);
        viewIdMap.put(R.id.noti1, 4);
        viewIdMap.put(R.id.noti2, 5);
        viewIdMap.put(R.id.alert_end, 6);
        viewIdMap.put(R.id.confirm_button, 7);
    }
    public AlertDialogBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private AlertDialogBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 6, 1, 7, 4 and 5 in that order, so the argument order must
        // match FiveViewBinding's constructor. Slots 2 and 3 are cast only locally.
        super(bindingComponent, root, (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[1], (AppCompatButton) bindings[7], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
        final AppCompatTextView alertEnd = (AppCompatTextView) bindings[6];
        final AppCompatTextView alertTitle = (AppCompatTextView) bindings[1];
        final AppCompatButton confirmButton = (AppCompatButton) bindings[7];
        final AppCompatTextView noti1 = (AppCompatTextView) bindings[4];
        final AppCompatTextView noti2 = (AppCompatTextView) bindings[5];
        final ConstraintLayout notiArea = (ConstraintLayout) bindings[2];
        final AppCompatImageView warningImg = (AppCompatImageView) bindings[3];
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // view can get the binding back.
        root.setTag(R.id.dataBinding, this);
        // dirtyFlags is read and written under this same monitor in hasPendingBindings and
        // executeBindings, so the initial bit is set under the lock.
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
