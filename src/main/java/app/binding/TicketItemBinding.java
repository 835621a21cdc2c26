/*
 * Binds a four-slot item layout whose root is a ConstraintLayout. The constructor passes its three
 * text views up to TicketItemBaseBinding, then clears the root tag and stores this binding on
 * root. It sets dirtyFlags to 1 and requests a rebind. executeBindings zeroes the flags, and
 * hasPendingBindings tests them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class TicketItemBinding extends TicketItemBaseBinding {

    /**
     * Three ids take slots 1 to 3; with the root in slot 0, the array length is 4.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.payment_status, 0x1);
        viewIndexById.put(R.id.ticket_content, 0x2);
        viewIndexById.put(R.id.ticket_date, 0x3);
    }

    public long dirtyFlags = -0x1L;

    public TicketItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0x4, null, viewIndexById));
    }

    // The views are mapped once and shared with the superclass constructor.
    private TicketItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 1 (R.id.payment_status) becomes statusView, slot 2 (R.id.ticket_content)
        // contentView and slot 3 (R.id.ticket_date) dateView.
        super(bindingComponent, root, (AppCompatTextView) views[0x1], (AppCompatTextView) views[0x2], (AppCompatTextView) views[0x3]);
        final ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        // Slot 0 is the root; its tag is cleared, then this binding is stored on it under
        // R.id.dataBinding.
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Sets bit 1 so the requested rebind has pending state.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the flags are just reset.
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
