package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

/**
 * Binds one message string into the parent's messageView.
 */
public final class ItemTextBinding extends MessageBinding {

    // bit 0: message changed, bit 1: initial binding
    public long dirtyFlags = -1L;

    public ItemTextBinding(x0.c_2 bindingComponent, View root) {
        Object[] bindings = g(root, 2, null);
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        this.messageView.setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only the initial bit is set, so the first c() writes the message even if
                // setMessage was never called.
                dirtyFlags = 0x2L;
        }
        h();
    }

    @Override
    public final boolean d() {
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

        h();
    }

    @Override
    public final void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String message = this.message;
        // Mask 0x3 covers a message change (bit 0) plus the initial pass (bit 1); the text is
        // written through y0.a_2.a rather than directly.
        if ((dirtyFlags & 0x3L) != 0) {
            y0.a_2.a(this.messageView, message);
        }
    }
}
