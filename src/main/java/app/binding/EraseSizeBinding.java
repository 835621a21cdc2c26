/*
 * Binds a layout of three image buttons. Slots 1, 2 and 3 (ids erase_size1 to erase_size3) go to
 * EraseToolBinding as its first, second and third buttons. The root at slot 0 has its tag cleared,
 * and this binding is stored on the view. dirtyFlags starts at 1, so hasPendingBindings is true
 * until invalidateAll zeroes it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;

public final class EraseSizeBinding extends EraseToolBinding {
    public static final SparseIntArray ERASE_IDS = new SparseIntArray();
    public long dirtyFlags;

    public EraseSizeBinding(DataBindingComponent component, View view) {
        // The four-slot array is built inside the this(...) argument so that super can receive the
        // buttons.
        this(component, view, mapBindings(component, view, 4, null, EraseSizeBinding.ERASE_IDS));
    }

    private EraseSizeBinding(
            DataBindingComponent component, View view, Object[] objArray) {
        super(component, view, (AppCompatImageButton) objArray[1], (AppCompatImageButton) objArray[2], (AppCompatImageButton) objArray[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArray[0]).setTag((Object) null);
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
        ERASE_IDS.put(R.id.erase_size1, 1);
        ERASE_IDS.put(R.id.erase_size2, 2);
        ERASE_IDS.put(R.id.erase_size3, 3);
    }
}
