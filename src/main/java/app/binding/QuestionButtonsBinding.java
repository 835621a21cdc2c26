/*
 * Binds the question buttons layout: two guidelines and four buttons get slots 1 to 6 after the
 * root at slot 0. The constructor calls BaseLayoutBinding first, then maps and casts the views,
 * tags the root view with this binding, sets one dirty bit under the instance lock and requests a
 * rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.DataBindingComponent;

import com.ralrovel.eduzoneviewer.R;

public final class QuestionButtonsBinding extends BaseLayoutBinding {

    public static final SparseIntArray viewIndices;

    public long dirtyFlags = -1;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.gl_start, 1);
        viewIndices.put(R.id.gl_end, 2);
        viewIndices.put(R.id.btn_question, 3);
        viewIndices.put(R.id.btn_fix, 4);
        viewIndices.put(R.id.btn_make, 5);
        viewIndices.put(R.id.btn_cancel, 6);
    }

    public QuestionButtonsBinding(DataBindingComponent component, View view) {
        super(component, view);
        // Seven slots: the root plus six ids, with btn_cancel at 6 as the last index.
        final Object[] bindings = mapBindings(component, view, 7, null, viewIndices);
        final AppCompatButton btnCancel = (AppCompatButton) bindings[6];
        final AppCompatButton btnFix = (AppCompatButton) bindings[4];
        final AppCompatButton btnMake = (AppCompatButton) bindings[5];
        final AppCompatButton btnQuestion = (AppCompatButton) bindings[3];
        // gl_end and gl_start must be Guideline views in the layout, or these casts throw.
        final Guideline glEnd = (Guideline) bindings[2];
        final Guideline glStart = (Guideline) bindings[1];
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
            // hasPendingBindings then returns false until a bit is set again.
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
