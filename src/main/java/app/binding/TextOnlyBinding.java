/*
 * Binds a layout of one text view with no id map. mapBindings gets a null table and fills two
 * slots, and the constructor keeps slot 1 as its own textView field. Dirty bit 0x2 is set before
 * requestRebind, so the first executeBindings clears the text.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextOnlyBinding extends SingleTextBindingBase  {

    public long mDirtyFlags = -1L;
    /**
     * Declared here rather than in SingleTextBindingBase, which keeps no views.
     */
    public final AppCompatTextView textView;

    public TextOnlyBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 2, null, null));
    }
    private TextOnlyBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        super(bindings, root);
        ((ConstraintLayout) bindingComponent[0]).setTag(null);
        this.textView = (androidx.appcompat.widget.AppCompatTextView) bindingComponent[1];
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starting from the initial 0x2, 0x2 & 0x3 = 2, so the first pass sets the text to null.
        // Later passes with flags 0 leave it alone.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
