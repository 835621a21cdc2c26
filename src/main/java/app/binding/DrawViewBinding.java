/*
 * Binds a two-slot layout: a ConstraintLayout root and one ImageDrawView. The constructor passes
 * the draw view up to DrawViewBaseBinding, clears the root tag and stores this binding on root. It
 * sets dirtyFlags to 1 and requests a rebind. executeBindings resets the flags to 0, and
 * hasPendingBindings tests them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.ImageDrawView;

public final class DrawViewBinding extends DrawViewBaseBinding {

    /**
     * Holds the single entry R.id.draw_view, at slot 1.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.draw_view, 0x1);
    }

    public long dirtyFlags = -0x1L;

    public DrawViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Length 2 covers slot 0 for the root and slot 1 for the draw view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0x2, null, viewIndexById));
    }

    // The views are mapped once and shared with the superclass constructor.
    private DrawViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // The cast fails if the view at R.id.draw_view is not an ImageDrawView.
        super(bindingComponent, root, (ImageDrawView) views[0x1]);
        final ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Lowers the initial all-bits value to 1, so hasPendingBindings reports true until
            // executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so the flags are just reset.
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
