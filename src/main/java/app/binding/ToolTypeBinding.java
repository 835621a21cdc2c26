/*
 * Wraps a tool-type layout with type_pen, type_marker and type_eraser in slots 1 to 3 and the root
 * ConstraintLayout in slot 0, and hands all three buttons to ToolButtonsBaseBinding. Construction
 * marks one pending rebind, which executeBindings clears without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class ToolTypeBinding extends ToolButtonsBaseBinding {
    // ViewIds
    public static final SparseIntArray sViewsWithIds;
    // Dirty Flag
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_pen, 1);
        sViewsWithIds.put(R.id.type_marker, 2);
        sViewsWithIds.put(R.id.type_eraser, 3);
    }

    public ToolTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ToolTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in reverse: eraser (3), marker (2), pen (1). Reordering the casts
        // would hand the base the wrong buttons with no error, since all three share one type.
        super(bindingComponent, root, (AppCompatImageButton) bindings[3],
                (AppCompatImageButton) bindings[2], (AppCompatImageButton) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
