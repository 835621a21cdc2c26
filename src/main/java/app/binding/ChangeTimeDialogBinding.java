/*
 * Binds a layout whose root is a ConstraintLayout with four child views. The public constructor
 * maps the views into a five-slot array and hands slots 3 and 4 to ChangeTimeDialogBaseBinding. It
 * then clears the root tag, stores this binding on the root and requests a rebind. No values are
 * bound, so executeBindings just zeroes dirtyFlags, and hasPendingBindings reports whether it is
 * non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class ChangeTimeDialogBinding extends ChangeTimeDialogBaseBinding {

    /**
     * Gives each child id its array slot. Slot 0 is reserved for the root, so four ids need the
     * length 5 passed to mapBindings.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.message, 0x1);
        viewIndexById.put(R.id.divide_bar, 0x2);
        viewIndexById.put(R.id.change_next_time, 0x3);
        viewIndexById.put(R.id.change_right_now, 0x4);
    }

    /**
     * Starts with every bit set; the constructor lowers it to 1 before the first rebind is
     * requested.
     */
    public long dirtyFlags = -0x1L;

    public ChangeTimeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0x5, null, viewIndexById));
    }

    // The views are mapped once and shared with the superclass constructor.
    private ChangeTimeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 3 (R.id.change_next_time) and slot 4 (R.id.change_right_now) become the inherited
        // fields. Each cast throws ClassCastException if the layout holds another view type at
        // that id.
        super(bindingComponent, root, (AppCompatTextView) views[0x3],
                (AppCompatTextView) views[0x4]);
        final View divideBar = (View) views[0x2];
        final AppCompatTextView message = (AppCompatTextView) views[0x1];
        final ConstraintLayout constraintLayout = (ConstraintLayout) views[0x0];
        constraintLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code holding only the view
        // can reach it.
        root.setTag(R.id.dataBinding, this);
        // Uses the same lock as executeBindings and hasPendingBindings, so the three never
        // interleave their updates to dirtyFlags.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only resets the flags; hasPendingBindings then returns false
        // until something sets a bit again.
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
