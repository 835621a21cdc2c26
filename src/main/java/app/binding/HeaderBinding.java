/*
 * Wraps a header layout whose root is a RelativeLayout rather than a ConstraintLayout, with
 * ic_back_btn, ic_bi, ic_my_btn, ic_noti_btn and ic_go_home_btn in slots 1 to 5. Only slots 1 and
 * 5 become HeaderBindingBase fields; the other three are type-checked and dropped. Construction
 * sets dirtyFlags to 1 and requests a rebind, which executeBindings answers by clearing the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralrovel.eduzoneviewer.R;

public final class HeaderBinding extends HeaderBindingBase {
    // ViewIds
    public static final SparseIntArray sViewsWithIds;
    // Dirty Flag
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_back_btn, 1);
        sViewsWithIds.put(R.id.ic_bi, 2);
        sViewsWithIds.put(R.id.ic_my_btn, 3);
        sViewsWithIds.put(R.id.ic_noti_btn, 4);
        sViewsWithIds.put(R.id.ic_go_home_btn, 5);
    }

    public HeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private HeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the view under ic_back_btn, becomes infoText and must be an AppCompatTextView.
        // Slot 5, ic_go_home_btn, becomes goHomeButton.
        super(bindingComponent, root, (AppCompatTextView) bindings[1],
                (AppCompatImageButton) bindings[5]);
        // views without fields; the casts only check their types
        AppCompatImageView biImage = (AppCompatImageView) bindings[2];
        AppCompatImageButton myButton = (AppCompatImageButton) bindings[3];
        AppCompatImageButton notiButton = (AppCompatImageButton) bindings[4];
        ((RelativeLayout) bindings[0]).setTag(null);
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
