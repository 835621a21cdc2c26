/*
 * Binds the notice dialog layout. mapBindings fills nine slots, with the root in slot 0 and eight
 * ids in slots 1 to 8. The constructor passes five of them to DialogNoticeBindingBase in that
 * class's parameter order. It then tags the root with itself, sets one dirty bit and requests a
 * rebind whose executeBindings only clears the bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;

public final class NoticeDialogBinding extends DialogNoticeBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.noti_area, 2);
        sViewsWithIds.put(R.id.password_img, 3);
        sViewsWithIds.put(R.id.noti1, 4);
        sViewsWithIds.put(R.id.noti2, 5);
        sViewsWithIds.put(R.id.change_go_to, 6);
        sViewsWithIds.put(R.id.tv_do_not_show_week, 7);
        sViewsWithIds.put(R.id.tv_close, 8);
    }

    public long mDirtyFlags = -1L;

    public NoticeDialogBinding(DataBindingComponent bindings, View root) {
        // Nine slots cover slot 0 for the root plus the highest mapped slot, 8.
        this(bindings, root, mapBindings(bindings, root, 9, null, sViewsWithIds));
    }
    private NoticeDialogBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // The order follows the base parameters, not the slot numbers: change_go_to (6),
        // dialog_title (1), noti1 (4), tv_close (8), tv_do_not_show_week (7). Swapping two of the
        // text views would still compile, since four arguments share one type.
        super(bindings, root, (androidx.appcompat.widget.AppCompatButton) bindingComponent[6],
            (androidx.appcompat.widget.AppCompatTextView) bindingComponent[1],
            (androidx.appcompat.widget.AppCompatTextView) bindingComponent[4],
            (androidx.appcompat.widget.AppCompatTextView) bindingComponent[8],
            (androidx.appcompat.widget.AppCompatTextView) bindingComponent[7]);
        ((ConstraintLayout) bindingComponent[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
