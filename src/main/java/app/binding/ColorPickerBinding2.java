/*
 * Binds the color picker layout by giving its ten color buttons and the color_select image array
 * slots, casting each slot to its widget type, tagging the root view with this binding and marking
 * it dirty before asking for a rebind. The dirty bits, read and written under the instance lock,
 * are the only state that invalidateAll and hasPendingBindings share.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.ralrovel.eduzoneviewer.R;

public final class ColorPickerBinding2 extends BaseBinding {

    /**
     * Maps each layout view id to a slot; the slots run 1 to 11 because slot 0 holds the root.
     */
    public static final SparseIntArray viewIndices;

    /**
     * All bits are set until the constructor body replaces this value with 0x1.
     */
    public long dirtyFlags = -1;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.black, 1);
        viewIndices.put(R.id.red, 2);
        viewIndices.put(R.id.pink, 3);
        viewIndices.put(R.id.blue, 4);
        viewIndices.put(R.id.yellow, 5);
        viewIndices.put(R.id.grey, 6);
        viewIndices.put(R.id.green, 7);
        viewIndices.put(R.id.bright_green, 8);
        viewIndices.put(R.id.sky, 9);
        viewIndices.put(R.id.orange, 10);
        viewIndices.put(R.id.color_select, 11);
    }

    public ColorPickerBinding2(DataBindingComponent component, View view) {
        super(component, view);
        // The size of 12 covers the root plus the 11 mapped slots, so color_select at 11 is the
        // last index.
        final Object[] bindings = mapBindings(component, view, 12, null, viewIndices);
        // If the view at any slot has another type, its cast throws ClassCastException.
        final AppCompatImageButton black = (AppCompatImageButton) bindings[1];
        final AppCompatImageButton blue = (AppCompatImageButton) bindings[4];
        final AppCompatImageButton brightGreen = (AppCompatImageButton) bindings[8];
        final AppCompatImageView colorSelect = (AppCompatImageView) bindings[11];
        final AppCompatImageButton green = (AppCompatImageButton) bindings[7];
        final AppCompatImageButton grey = (AppCompatImageButton) bindings[6];
        final AppCompatImageButton orange = (AppCompatImageButton) bindings[10];
        final AppCompatImageButton pink = (AppCompatImageButton) bindings[3];
        final AppCompatImageButton red = (AppCompatImageButton) bindings[2];
        final AppCompatImageButton sky = (AppCompatImageButton) bindings[9];
        final AppCompatImageButton yellow = (AppCompatImageButton) bindings[5];
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        // This keyed tag is separate from the plain tag cleared above, and it links the root view
        // back to this binding.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // It is set before requestRebind, so hasPendingBindings already returns true when the
            // rebind is requested.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Clears the dirty flags.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0;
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
