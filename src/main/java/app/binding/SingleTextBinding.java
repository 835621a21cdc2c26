/*
 * Binds a two-slot layout: a ConstraintLayout root and one text view, which is passed up as
 * messageView. Unlike the sibling bindings, executeBindings does real work. When bit 0 or bit 1 of
 * the flags is set, it writes a null text to messageView.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class SingleTextBinding extends SingleTextBaseBinding {

    public long dirtyFlags = -0x1L;

    public SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes null instead of an id map, yet slot 1 must still hold a text view for the cast
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0x2, null, null));
    }

    // The views are mapped once and shared with the superclass constructor.
    private SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (AppCompatTextView) views[0x1]);
        final ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        constraintLayout.setTag(null);
        // Unlike the siblings, the child view's tag is cleared as well as the root's.
        this.messageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Sets bit 1 instead of bit 0. Bit 1 still falls in the 0x3 mask, so the first pass
            // updates the text.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, then tests the copy outside it. A flag set
        // during the update is left for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the text is set. A
        // second pass sees 0 and skips it. The initial -1 also passes, because -1 & 0x3 = 3.
        if ((dirtyFlags & 0x3) != 0) {
            {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, null);
            }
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
