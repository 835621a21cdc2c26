/*
 * Binds the PDF viewer layout. The public constructor maps five views plus the root into an array
 * and passes it to a private constructor. That constructor hands the root ConstraintLayout to
 * LayoutBaseBinding and casts the two recycler views, the close button and the two text buttons.
 * It then tags the root view with this binding, sets one dirty bit under the instance lock and
 * requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.ralrovel.eduzoneviewer.R;

public final class PdfViewerBinding extends LayoutBaseBinding {

    public static final SparseIntArray viewIndices;

    public long dirtyFlags = -1;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.view_question_btn, 1);
        viewIndices.put(R.id.view_page_btn, 2);
        viewIndices.put(R.id.thumbnail_dialog_close, 3);
        viewIndices.put(R.id.question_recycler_view, 4);
        viewIndices.put(R.id.pdf_recycler_view, 5);
    }

    public PdfViewerBinding(DataBindingComponent component, View view) {
        // Six slots: the root at 0, with pdf_recycler_view at 5 as the highest mapped index.
        this(component, view, mapBindings(component, view, 6, null, viewIndices));
    }

    private PdfViewerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 is both the root passed to the superclass and the layout whose plain tag is
        // cleared below.
        super(component, view,
                ((ConstraintLayout) bindings[0]));
        final RecyclerView pdfRecyclerView = (RecyclerView) bindings[5];
        final RecyclerView questionRecyclerView = (RecyclerView) bindings[4];
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        final AppCompatImageButton thumbnailDialogClose = (AppCompatImageButton) bindings[3];
        final AppCompatTextView viewPageBtn = (AppCompatTextView) bindings[2];
        final AppCompatTextView viewQuestionBtn = (AppCompatTextView) bindings[1];
        layout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This takes the same lock that hasPendingBindings and invalidateAll use on dirtyFlags.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Clears the dirty flags.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
