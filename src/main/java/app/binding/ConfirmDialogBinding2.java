/*
 * Binds a five-slot layout whose root is a ConstraintLayout. The constructor passes the message
 * text view and the two buttons to TwoButtonBindingBase2, then clears the root tag and stores this
 * binding on the root. It sets dirtyFlags to 1 and requests a rebind. executeBindings zeroes the
 * flags, and hasPendingBindings returns true while they are non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class ConfirmDialogBinding2 extends TwoButtonBindingBase2 {

    /**
     * Maps R.id.message, R.id.divide_bar, R.id.negative_btn and R.id.positive_btn to slots 1 to 4,
     * with slot 0 taken by the root.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.message, 0x1);
        viewIndexById.put(R.id.divide_bar, 0x2);
        viewIndexById.put(R.id.negative_btn, 0x3);
        viewIndexById.put(R.id.positive_btn, 0x4);
    }

    /**
     * All bits are set at field initialization; the constructor replaces this with 1 under the
     * lock.
     */
    public long dirtyFlags = -0x1L;

    public ConfirmDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0x5, null, viewIndexById));
    }

    // The views are mapped once and shared with the superclass constructor.
    private ConfirmDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Passes slot 1 as a text view and slots 3 and 4 as buttons, skipping slot 2. A wrong view
        // type at any of these ids fails the cast.
        super(bindingComponent, root, (AppCompatTextView) views[0x1], (AppCompatButton) views[0x3], (AppCompatButton) views[0x4]);
        final View divideBar = (View) views[0x2];
        final ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        // Slot 0 is the root ConstraintLayout; its tag is cleared before the binding itself is
        // stored on root.
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock keeps a concurrent hasPendingBindings call from seeing a
        // half-finished update.
        synchronized (this) {
            dirtyFlags = 0x0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
