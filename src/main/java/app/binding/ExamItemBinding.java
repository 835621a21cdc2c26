/*
 * Binds an eleven-slot item layout whose root is a ConstraintLayout. The constructor differs from
 * most siblings here. It calls BaseBinding with just the component and root, then maps the views
 * itself. It casts every slot to a local, so no child view is exposed as a field. It then clears
 * the root tag, stores this binding on root, sets dirtyFlags to 1 and requests a rebind.
 * executeBindings zeroes the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class ExamItemBinding extends BaseBinding {
    /**
     * Ten ids take slots 1 to 10 (0xa); with slot 0 for the root, this gives the length 0xb passed
     * to mapBindings.
     */
    public static final SparseIntArray viewIndexById;

    static {
        final SparseIntArray sparseIntArray = viewIndexById = new SparseIntArray();
        sparseIntArray.put(R.id.first_tag, 0x1);
        sparseIntArray.put(R.id.first_bar, 0x2);
        sparseIntArray.put(R.id.second_tag, 0x3);
        sparseIntArray.put(R.id.recent_open_date, 0x4);
        sparseIntArray.put(R.id.open_available_date, 0x5);
        sparseIntArray.put(R.id.content_name, 0x6);
        sparseIntArray.put(R.id.button_area, 0x7);
        sparseIntArray.put(R.id.analysis_btn, 0x8);
        sparseIntArray.put(R.id.answer_btn, 0x9);
        sparseIntArray.put(R.id.view_document_btn, 0xa);
    }

    public long dirtyFlags = -0x1L;

    public ExamItemBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        // Mapping runs after super(), so the superclass constructor gets no views.
        final Object[] views = mapBindings(component, root, 0xb, null, viewIndexById);
        // Each cast checks the view type found at its id. A layout change that alters a type
        // throws ClassCastException here while the binding is being built.
        final AppCompatTextView analysisBtn = (AppCompatTextView) views[0x8];
        final AppCompatTextView answerBtn = (AppCompatTextView) views[0x9];
        final ConstraintLayout buttonArea = (ConstraintLayout) views[0x7];
        final AppCompatTextView contentName = (AppCompatTextView) views[0x6];
        final View firstBar = (View) views[0x2];
        final AppCompatTextView firstTag = (AppCompatTextView) views[0x1];
        final AppCompatTextView openAvailableDate = (AppCompatTextView) views[0x5];
        final AppCompatTextView recentOpenDate = (AppCompatTextView) views[0x4];
        final AppCompatTextView secondTag = (AppCompatTextView) views[0x3];
        final AppCompatTextView viewDocumentBtn = (AppCompatTextView) views[0xa];
        // Slot 0 is the root, read through an Object temporary and then cast.
        final Object temp = views[0x0];
        final ConstraintLayout constraintLayout = (ConstraintLayout) temp;
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 1 so that the rebind requested next has a pending state to clear.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns the comparison from inside the lock. This gives the same result as the
            // if-form in the sibling bindings.
            return dirtyFlags != 0x0;
        }
    }
}
