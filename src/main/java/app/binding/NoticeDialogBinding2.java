/*
 * Binds a seven-slot layout whose root is a ConstraintLayout. The constructor passes three of the
 * mapped views to TitleButtonBindingBase: the alert_title text view, the confirm_button button and
 * the noti1 text view. The remaining child views become locals. It then clears the root tag,
 * stores this binding on root, sets dirtyFlags to 1 and requests a rebind. executeBindings only
 * zeroes the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class NoticeDialogBinding2 extends TitleButtonBindingBase {

    /**
     * Six ids take slots 1 to 6, so the array needs length 7.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.noti_area, 0x1);
        viewIndexById.put(R.id.warning_img, 0x2);
        viewIndexById.put(R.id.alert_title, 0x3);
        viewIndexById.put(R.id.noti1, 0x4);
        viewIndexById.put(R.id.noti2, 0x5);
        viewIndexById.put(R.id.confirm_button, 0x6);
    }

    /**
     * Every bit is set until the constructor stores 1.
     */
    public long dirtyFlags = -0x1L;

    public NoticeDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0x7, null, viewIndexById));
    }

    // The views are mapped once and shared with the superclass constructor.
    private NoticeDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Passes slot 3, slot 6 and slot 4 in that order, not in slot order; the casts fail if
        // those ids hold other view types.
        super(bindingComponent, root, (AppCompatTextView) views[0x3], (AppCompatButton) views[0x6], (AppCompatTextView) views[0x4]);
        // Slots 5, 1 and 2 are cast only to locals.
        final AppCompatTextView noti2 = (AppCompatTextView) views[0x5];
        final ConstraintLayout notiArea = (ConstraintLayout) views[0x1];
        final AppCompatImageView warningImg = (AppCompatImageView) views[0x2];
        // Slot 0 is the root; its tag is cleared, then this binding is stored on root under
        // R.id.dataBinding.
        final ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound, so a pass just resets dirtyFlags.
        synchronized (this) {
            dirtyFlags = 0x0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
