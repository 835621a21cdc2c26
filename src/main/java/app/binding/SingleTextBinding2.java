package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.ralrovel.eduzoneviewer.R;

/**
 * Binds one text view inside a root layout; with no id map, mapBindings is given 2 slots and null.
 */
public final class SingleTextBinding2 extends TextBaseBinding {

    public long dirtyFlags = -1;

    public SingleTextBinding2(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, null, null));
    }

    private SingleTextBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,
                ((AppCompatTextView) bindings[1]));
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        // The text view's tag is cleared as well, since this binding writes its text.
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 is set here; the 0x3 mask in executeBindings covers it, so the first rebind
            // writes the text.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Clears the dirty flags and applies the text binding when it is dirty.
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a bit set later is kept for the next
            // pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((flags & 0x3L) != 0) {
                // The text is always set to null; no value is held for it.
                TextViewBindingAdapter.setText(this.textView, null);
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
