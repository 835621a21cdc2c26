/*
 * Binds a four-slot item layout whose root is a ConstraintLayout. The constructor maps the views
 * once and passes the two number text views and the thumbnail image to ThumbnailItemBaseBinding.
 * It then clears the root tag, stores this binding on root, sets dirtyFlags to 1 and requests a
 * rebind. executeBindings zeroes the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class ThumbnailItemBinding extends ThumbnailItemBaseBinding {

    /**
     * R.id.thumbnailImageView is slot 1, R.id.main_num slot 2 and R.id.sub_num slot 3; slot 0 is
     * the root, so the length is 4.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.thumbnailImageView, 0x1);
        viewIndexById.put(R.id.main_num, 0x2);
        viewIndexById.put(R.id.sub_num, 0x3);
    }

    public long dirtyFlags = -0x1L;

    public ThumbnailItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0x4, null, viewIndexById));
    }

    // The views are mapped once and shared with the superclass constructor.
    private ThumbnailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Reorders the slots to fit the superclass signature: slot 2 becomes mainNumView, 3
        // becomes subNumView and 1 becomes thumbnailView.
        super(bindingComponent, root, (AppCompatTextView) views[0x2],
                (AppCompatTextView) views[0x3],
                (AppCompatImageView) views[0x1]);
        final ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        // Slot 0 is the root; its tag is cleared before this binding is stored on root.
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Lowers the initial all-bits value to 1 before the rebind request.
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
            // Any non-zero flag, the initial -1 included, means pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
