/*
 * Binds the notification dialog layout: nine views get slots 1 to 9 after the root at slot 0,
 * namely the title, the notice area, the warning image, four notice texts, the do_not_show text
 * and the confirm button. The constructor calls EmptyBaseBinding2 first, then maps and casts the
 * views, tags the root view with this binding, sets one dirty bit under the instance lock and
 * requests a rebind. invalidateAll and hasPendingBindings work only on that dirty state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.ralrovel.eduzoneviewer.R;

public final class NotificationDialogBinding extends EmptyBaseBinding2 {

    public static final SparseIntArray viewIndices;

    public long dirtyFlags = -1;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.alert_title, 1);
        viewIndices.put(R.id.noti_area, 2);
        viewIndices.put(R.id.warning_img, 3);
        viewIndices.put(R.id.noti1, 4);
        viewIndices.put(R.id.noti2, 5);
        viewIndices.put(R.id.noti3, 6);
        viewIndices.put(R.id.noti4, 7);
        viewIndices.put(R.id.do_not_show, 8);
        viewIndices.put(R.id.confirm_button, 9);
    }

    public NotificationDialogBinding(DataBindingComponent component, View view) {
        super(component, view);
        // Ten entries cover the root and the nine ids, so confirm_button at 9 is the last index.
        final Object[] bindings = mapBindings(component, view, 10, null, viewIndices);
        final AppCompatTextView alertTitle = (AppCompatTextView) bindings[1];
        final AppCompatButton confirmButton = (AppCompatButton) bindings[9];
        final AppCompatTextView doNotShow = (AppCompatTextView) bindings[8];
        final AppCompatTextView noti1 = (AppCompatTextView) bindings[4];
        final AppCompatTextView noti2 = (AppCompatTextView) bindings[5];
        final AppCompatTextView noti3 = (AppCompatTextView) bindings[6];
        final AppCompatTextView noti4 = (AppCompatTextView) bindings[7];
        // noti_area is cast to ConstraintLayout, not to a text view; the layout must keep that
        // type or construction throws.
        final ConstraintLayout notiArea = (ConstraintLayout) bindings[2];
        final AppCompatImageView warningImage = (AppCompatImageView) bindings[3];
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // This runs after the dirty bit is set, so the rebind sees pending work.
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
