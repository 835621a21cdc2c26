/*
 * Binds the crop layout with its two crop-mode image views, which it casts for type checking but
 * does not keep. After construction dirtyFlags is 1, and hasPendingBindings is true until
 * invalidateAll sets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;

public final class CropViewBinding extends EmptyBaseBinding {
    public static final SparseIntArray CROP_IDS = new SparseIntArray();
    public long dirtyFlags;

    public CropViewBinding(DataBindingComponent component, View view) {
        super(component, view);
        // Three slots: the root layout at 0, crop_rectangle at 1 and crop_free at 2, as CROP_IDS
        // assigns them.
        Object[] objectArr = mapBindings(component, view, 3, null, CropViewBinding.CROP_IDS);
        // Views without a field are only cast, which checks their types
        ImageView cropFree = (ImageView) objectArr[2];
        ImageView cropRectangle = (ImageView) objectArr[1];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objectArr[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be read back from
        // the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
        return;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        CROP_IDS.put(R.id.crop_rectangle, 1);
        CROP_IDS.put(R.id.crop_free, 2);
    }
}
