/*
 * Binds the alert dialog layout and exposes only the positive button, through SingleButtonBinding.
 * The public constructor builds the eight-slot array first and hands it to a private constructor.
 * That constructor passes slot 7 up, casts the remaining views to check their types, tags the root
 * view with this binding and leaves one pending change before requestRebind. invalidateAll zeroes
 * dirtyFlags, after which hasPendingBindings returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;

public final class AlertDialogBinding2 extends SingleButtonBinding {
    public static final SparseIntArray ALERT_IDS = new SparseIntArray();
    public long dirtyFlags;

    public AlertDialogBinding2(DataBindingComponent component, View view) {
        // mapBindings runs as an argument to this(...) because Java allows nothing before the
        // constructor call, yet super needs the button from the array.
        this(component, view, mapBindings(component, view, 8, null, AlertDialogBinding2.ALERT_IDS));
    }

    private AlertDialogBinding2(
            DataBindingComponent component, View view, Object[] objArray) {
        super(component, view, (AppCompatButton) objArray[7]);
        // Views without a field are only cast, which checks their types
        AppCompatImageView alertHand = (AppCompatImageView) objArray[2];
        ConstraintLayout alertImageArea = (ConstraintLayout) objArray[1];
        AppCompatTextView alertMessage1 = (AppCompatTextView) objArray[4];
        AppCompatTextView alertMessage2 = (AppCompatTextView) objArray[5];
        AppCompatImageView alertPencil = (AppCompatImageView) objArray[3];
        // Slot 6 is cast only to View, so any view type is accepted there.
        View divideBar = (View) objArray[6];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArray[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        ALERT_IDS.put(R.id.alert_img_area, 1);
        ALERT_IDS.put(R.id.alert_hand, 2);
        ALERT_IDS.put(R.id.alert_pencil, 3);
        ALERT_IDS.put(R.id.alert_msg1, 4);
        ALERT_IDS.put(R.id.alert_msg2, 5);
        ALERT_IDS.put(R.id.divide_bar, 6);
        ALERT_IDS.put(R.id.positive_btn, 7);
    }
}
