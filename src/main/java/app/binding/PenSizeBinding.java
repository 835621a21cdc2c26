/*
 * Binds the pen size layout: five buttons get slots 1 to 5 after the root at slot 0. The public
 * constructor maps them, and the private one passes them to PenSizeBaseBinding. It then tags the
 * root view with this binding, sets one dirty bit under the instance lock and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.ralrovel.eduzoneviewer.R;

public final class PenSizeBinding extends PenSizeBaseBinding {

    public static final SparseIntArray viewIndices;

    public long dirtyFlags = -1;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.pen_size1, 1);
        viewIndices.put(R.id.pen_size2, 2);
        viewIndices.put(R.id.pen_size3, 3);
        viewIndices.put(R.id.pen_size4, 4);
        viewIndices.put(R.id.pen_size5, 5);
    }

    public PenSizeBinding(DataBindingComponent component, View view) {
        // Six slots cover the root and the five pen_size ids.
        this(component, view, mapBindings(component, view, 6, null, viewIndices));
    }

    private PenSizeBinding(DataBindingComponent component, View view, Object[] bindings) {
        // pen_size1 at slot 1 through pen_size5 at slot 5 land in the superclass fields with the
        // same numbers.
        super(component, view,
                ((AppCompatImageButton) bindings[1]),
                ((AppCompatImageButton) bindings[2]),
                ((AppCompatImageButton) bindings[3]),
                ((AppCompatImageButton) bindings[4]),
                ((AppCompatImageButton) bindings[5]));
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Clears the dirty flags.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // After this, hasPendingBindings returns false until a bit is set again.
            dirtyFlags = 0;
        }
    }


    // Reports whether any dirty flags are still set.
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
