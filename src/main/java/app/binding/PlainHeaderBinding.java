/*
 * Binds a layout that is only a ConstraintLayout root with nothing mapped, so it uses one slot and
 * no id map. It clears the root tag, stores itself on the view and leaves dirtyFlags at 1 until
 * invalidateAll zeroes it.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;

public final class PlainHeaderBinding extends EmptyHeaderBinding {
    public long dirtyFlags;

    public PlainHeaderBinding(DataBindingComponent component, View view) {
        super(component, view);
        // The array can be built after super here because the base constructor needs no view from
        // it.
        Object[] layoutArray = mapBindings(component, view, 1, null, null);

        this.dirtyFlags = -1L;
        ((ConstraintLayout) layoutArray[0]).setTag(null);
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
}
