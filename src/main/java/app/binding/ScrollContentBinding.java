/*
 * Binds a five-slot layout whose root is a ConstraintLayout, around a ScrollView, an inner layout,
 * an image view and an image button. Like ExamItemBinding, it calls the superclass first and maps
 * the views afterwards, keeping every child view as a local. It then clears the root tag, stores
 * this binding on root, sets dirtyFlags to 1 and requests a rebind. executeBindings only zeroes
 * the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class ScrollContentBinding extends ScrollContentBaseBinding {

    /**
     * Four ids take slots 1 to 4, so the length passed to mapBindings is 5.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.content_scroll, 0x1);
        viewIndexById.put(R.id.content_area, 0x2);
        viewIndexById.put(R.id.content_body, 0x3);
        viewIndexById.put(R.id.ic_content_close_btn, 0x4);
    }

    public long dirtyFlags = -0x1L;

    public ScrollContentBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                View root) {
        super(bindingComponent, root);
        // Mapping follows super(), because the superclass takes no views.
        final Object[] views = mapBindings(bindingComponent, root, 0x5, null, viewIndexById);
        final ConstraintLayout contentArea = (ConstraintLayout) views[0x2];
        final AppCompatImageView contentBody = (AppCompatImageView) views[0x3];
        // Slot 1 must be a ScrollView and slot 4 an AppCompatImageButton, or the cast throws.
        final ScrollView contentScroll = (ScrollView) views[0x1];
        final AppCompatImageButton icContentCloseBtn = (AppCompatImageButton) views[0x4];
        final ConstraintLayout constraintLayout = (ConstraintLayout) views[0x0];
        // Slot 0 is the root; its tag is cleared before this binding is stored on root.
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No values are bound, so a pass only resets the flags.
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
