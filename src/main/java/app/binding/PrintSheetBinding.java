/*
 * Binds an eight-slot layout whose root is a ConstraintLayout. The constructor passes the root
 * itself up as the inherited layout field, and casts the seven child views to locals. It then
 * clears the root tag through that field, stores this binding on root, sets dirtyFlags to 1 and
 * requests a rebind. executeBindings zeroes the flags, and hasPendingBindings tests them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class PrintSheetBinding extends PrintSheetBaseBinding {

    /**
     * Seven ids take slots 1 to 7, giving the array length 8.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.view_type_dialog_close, 0x1);
        viewIndexById.put(R.id.with_write_area, 0x2);
        viewIndexById.put(R.id.with_write_check, 0x3);
        viewIndexById.put(R.id.without_write_area, 0x4);
        viewIndexById.put(R.id.without_write_check, 0x5);
        viewIndexById.put(R.id.bottom_sheet_divide, 0x6);
        viewIndexById.put(R.id.print_select_ok, 0x7);
    }

    public long dirtyFlags = -0x1L;

    public PrintSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0x8, null, viewIndexById));
    }

    // The views are mapped once and shared with the superclass constructor.
    private PrintSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 0, the root, becomes the inherited layout field. No child view is passed up.
        super(bindingComponent, root, (ConstraintLayout) views[0]);
        final View bottomSheetDivide = (View) views[0x6];
        final AppCompatTextView printSelectOk = (AppCompatTextView) views[0x7];
        // Each cast expects a specific type: an image button at slot 1, image views at 3 and 5,
        // layouts at 2 and 4, a text view at 7 and a plain View at 6. A layout change to any of
        // these types throws ClassCastException here.
        final AppCompatImageButton viewTypeDialogClose = (AppCompatImageButton) views[0x1];
        final ConstraintLayout withWriteArea = (ConstraintLayout) views[0x2];
        final AppCompatImageView withWriteCheck = (AppCompatImageView) views[0x3];
        final ConstraintLayout withoutWriteArea = (ConstraintLayout) views[0x4];
        final AppCompatImageView withoutWriteCheck = (AppCompatImageView) views[0x5];
        // Uses the inherited field, which holds the same slot-0 view cleared directly in the
        // sibling bindings.
        layout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 1 marks the binding dirty before requestRebind.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound; the pass resets the flags.
        synchronized (this) {
            dirtyFlags = 0x0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
