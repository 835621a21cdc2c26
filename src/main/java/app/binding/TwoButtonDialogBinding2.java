/*
 * Binds a six-slot dialog layout whose root is a ConstraintLayout. The constructor maps the views
 * once and passes the two buttons to TwoButtonDialogBaseBinding, keeping the message texts and
 * divider as locals. It then clears the root tag, stores this binding on root, sets dirtyFlags to
 * 1 and requests a rebind. executeBindings only zeroes the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class TwoButtonDialogBinding2 extends TwoButtonDialogBaseBinding {

    /**
     * Five ids take slots 1 to 5, so the length passed to mapBindings is 6. Adding
     * R.id.sub_message at slot 2 shifts the buttons to 4 and 5, compared with
     * ConfirmDialogBinding2.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.message, 0x1);
        viewIndexById.put(R.id.sub_message, 0x2);
        viewIndexById.put(R.id.divide_bar, 0x3);
        viewIndexById.put(R.id.negative_btn, 0x4);
        viewIndexById.put(R.id.positive_btn, 0x5);
    }

    public long dirtyFlags = -0x1L;

    public TwoButtonDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0x6, null, viewIndexById));
    }

    // The views are mapped once and shared with the superclass constructor.
    private TwoButtonDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 4 (R.id.negative_btn) is the negative button and slot 5 (R.id.positive_btn) the
        // positive one.
        super(bindingComponent, root, (AppCompatButton) views[0x4],
                (AppCompatButton) views[0x5]);
        // Slot 3 is cast to a plain View and slots 1 and 2 to text views; these stay local.
        final View divideBar = (View) views[0x3];
        final AppCompatTextView message = (AppCompatTextView) views[0x1];
        final AppCompatTextView subMessage = (AppCompatTextView) views[0x2];
        final ConstraintLayout constraintLayout = (ConstraintLayout) views[0x0];
        // Slot 0 is the root; its tag is cleared before this binding is stored on root.
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Lowers the initial all-bits value to 1 under the lock.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There is no expression to evaluate, so a pass only clears the flags.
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
