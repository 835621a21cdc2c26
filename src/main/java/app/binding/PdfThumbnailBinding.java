/*
 * Binds a PDF thumbnail layout whose title text view gets its text through binding. The
 * constructor reads the title from slot 1, clears the root and title tags, stores itself on the
 * root and sets dirty bit 0x2 before requesting a rebind. executeBindings reads and clears the
 * flags under one lock, then writes "1" into the title whenever either low bit was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PdfThumbnailBinding extends ViewTitleBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdf_thumb, 2);
        sViewsWithIds.put(R.id.select_border, 3);
    }

    public long mDirtyFlags = -1L;

    public PdfThumbnailBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 4, null, sViewsWithIds));
    }
    private PdfThumbnailBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        super(bindings, root, (androidx.appcompat.widget.AppCompatTextView) bindingComponent[1]);
        ((ConstraintLayout) bindingComponent[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String index = null;

        // The mask 0x3 covers bits 0 and 1. Starting from the constructor's 0x2, 0x2 & 0x3 = 2, so
        // the first pass sets the title to "1". A later pass with flags 0 changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            index = java.lang.String.valueOf(1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, index);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
