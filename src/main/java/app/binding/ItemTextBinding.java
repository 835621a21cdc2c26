/*
 * Binds a text row to a String message. setMessage stores the value, sets a dirty bit and requests
 * a rebind. executeBindings then copies and clears the bits under the lock and pushes the message
 * into messageView whenever the message changed or on the first pass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class ItemTextBinding extends MessageBinding {

    // bit 0: message changed, bit 1: initial binding
    public long dirtyFlags = -1L;

    public ItemTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map is used, so slot 0 is the root ConstraintLayout and slot 1 is the text view
        // passed to MessageBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        this.messageView.setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only the initial bit, 0x2, is set, so the first executeBindings writes the
                // message even if setMessage was never called; a null message is passed to the
                // adapter as null.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setMessage(String Message) {

        this.message = Message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        synchronized(this) {}

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking a local copy and zeroing the field under the lock keeps a concurrent setMessage
        // from clearing its own bit before it is applied.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String message = this.message;
        // 0x3 covers message-changed (0x1) and initial (0x2). After construction plus one
        // setMessage the flags are 0x3, which gives a single write.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
        }
    }
}
