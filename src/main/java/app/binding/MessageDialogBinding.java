/*
 * Binds the message dialog layout. The public constructor maps six views plus the root into an
 * array and hands it to a private constructor, which passes the two buttons up to
 * DialogButtonsBinding and casts the remaining slots. It then tags the root view with this
 * binding, sets one dirty bit under the instance lock and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.ralrovel.eduzoneviewer.R;

public final class MessageDialogBinding extends DialogButtonsBinding {

    public static final SparseIntArray viewIndices;

    public long dirtyFlags = -1;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.message, 1);
        viewIndices.put(com.ralrovel.eduzoneviewer.R.id.sub_message, 2);
        viewIndices.put(com.ralrovel.eduzoneviewer.R.id.needs_text, 3);
        viewIndices.put(com.ralrovel.eduzoneviewer.R.id.divide_bar, 4);
        viewIndices.put(com.ralrovel.eduzoneviewer.R.id.negative_btn, 5);
        viewIndices.put(com.ralrovel.eduzoneviewer.R.id.positive_btn, 6);
    }

    public MessageDialogBinding(DataBindingComponent component, View view) {
        // Mapping happens inside the call argument because super must run first and it needs the
        // button slots; the 7 slots are the root plus six ids.
        this(component, view, mapBindings(component, view, 7, null, viewIndices));
    }

    private MessageDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 5 (negative_btn) and slot 6 (positive_btn) become the superclass's negative and
        // positive buttons, in that order.
        super(component, view,
                ((AppCompatButton) bindings[5]),
                ((AppCompatButton) bindings[6]));
        final View dividBar = (View) bindings[4];
        final AppCompatTextView message = (AppCompatTextView) bindings[1];
        final AppCompatTextView needsText = (AppCompatTextView) bindings[3];
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        final AppCompatTextView subMessage = (AppCompatTextView) bindings[2];
        layout.setTag(null);
        view.setTag(com.ralrovel.eduzoneviewer.R.id.dataBinding, this);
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
