package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

import x0.c_2;
import x0.e_2;

/**
 * Binding for the guide layout; the mapped views are looked up but none is kept.
 */
public final class GuideBinding extends GuideBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_title, 1);
        sViewsWithIds.put(R.id.guide_content, 2);
        sViewsWithIds.put(R.id.guide_img, 3);
        sViewsWithIds.put(R.id.confirm_btn, 4);
    }

    public long mDirtyFlags = -1L;

    public GuideBinding(c_2 bindings, View root) {
        // 5 slots: root plus four mapped views.
        this(bindings, root, e_2.g(root, 5, sViewsWithIds));
    }
    private GuideBinding(c_2 bindings, View root, Object[] bindingComponent) {
        // The base class takes no views, so slots 1 to 4 are discarded.
        super(bindings, root);
        ((ConstraintLayout) bindingComponent[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Marks one pending pass.
            mDirtyFlags = 0x1L;
        }
        h();
    }

    @Override
    public final void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
