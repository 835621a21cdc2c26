/*
 * Binds a layout whose root is itself the image view. With no id map, mapBindings is asked for one
 * slot, and slot 0 serves both as SingleImageBinding's imageView and as the root whose tag is
 * cleared.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;

public final class ImageOnlyBinding extends SingleImageBinding {
    public long dirtyFlags;

    public ImageOnlyBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    private ImageOnlyBinding(DataBindingComponent component, View view, Object[] objectArr) {
        super(component, view, (AppCompatImageView) objectArr[0]);
        this.dirtyFlags = -1L;
        ((AppCompatImageView) objectArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves one pending change, which hasPendingBindings reports until invalidateAll sets
        // dirtyFlags to 0.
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
}
