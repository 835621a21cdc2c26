/*
 * Wraps a layout with one mapped view, ai_noti, kept in no field. The public constructor has
 * mapBindings fill a two-slot array, and the private one checks the slot types, stores this
 * binding on the root and requests a rebind. The only state is dirtyFlags, guarded by this
 * object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class AiNotiBinding extends AiNotiBindingBase {
    // ViewIds
    public static final SparseIntArray sViewsWithIds;
    // Dirty Flag
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts ai_noti in slot 1. Slot 0 holds the root ConstraintLayout, so the count 2 given to
        // mapBindings covers both.
        sViewsWithIds.put(R.id.ai_noti, 1);
    }

    public AiNotiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AiNotiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // view without a field; the cast only checks its type
        AppCompatTextView aiNoti = (AppCompatTextView) bindings[1];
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
