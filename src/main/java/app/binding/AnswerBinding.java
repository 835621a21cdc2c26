/*
 * Wraps the answer layout, exposing answer_number, answer_image and commentary_image through
 * AnswerBindingBase fields. Slots 1 to 3 hold those views and slot 0 holds the root
 * ConstraintLayout. Construction leaves one pending rebind, which executeBindings clears without
 * touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class AnswerBinding extends AnswerBindingBase {
    // ViewIds
    public static final SparseIntArray sViewsWithIds;
    // Dirty Flag
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.answer_number, 1);
        sViewsWithIds.put(R.id.answer_image, 2);
        sViewsWithIds.put(R.id.commentary_image, 3);
    }

    public AnswerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AnswerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes image, number, commentary, so the slots go in as 2, 1, 3. Swapping the
        // first two casts would throw ClassCastException, since a text view would land where an
        // image view is expected.
        super(bindingComponent, root, (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


}
