/*
 * Binds a notice row layout to a single stored reference, its root ConstraintLayout, which is
 * passed to ViewRootLayoutBindingBase. The constructors map nine slots through the id table and
 * cast the remaining views only into locals. With no data variables, executeBindings only clears
 * the dirty flag that hasPendingBindings checks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class ItemNoticeBinding extends ViewRootLayoutBindingBase {

    /**
     * Set to all ones at declaration, then to 0x1 by the constructor. Nonzero means a rebind is
     * still pending.
     */
    public long dirtyFlags = -1L;

    /**
     * Eight ids occupy slots 1 to 8, and slot 0 is the root, which gives the 9 passed to
     * mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.notice_img, 1);
        viewIdMap.put(R.id.notice_title, 2);
        viewIdMap.put(R.id.notice_content, 3);
        viewIdMap.put(R.id.expanded_arrow, 4);
        viewIdMap.put(R.id.notice_date, 5);
        viewIdMap.put(R.id.first_bar, 6);
        viewIdMap.put(R.id.notice_time, 7);
        viewIdMap.put(R.id.btn_short_cut, 8);
    }
    public ItemNoticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private ItemNoticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and becomes rootLayout in the base class. The local
        // named layout below refers to the same object.
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        final AppCompatTextView btnShortCut = (AppCompatTextView) bindings[8];
        final AppCompatImageView expandedArrow = (AppCompatImageView) bindings[4];
        final View firstBar = (View) bindings[6];
        final AppCompatTextView noticeContent = (AppCompatTextView) bindings[3];
        final AppCompatTextView noticeDate = (AppCompatTextView) bindings[5];
        final AppCompatImageView noticeImg = (AppCompatImageView) bindings[1];
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        final AppCompatTextView noticeTime = (AppCompatTextView) bindings[7];
        final AppCompatTextView noticeTitle = (AppCompatTextView) bindings[2];
        // Clears the root layout's tag after mapping. rootLayout is usable here because the super
        // call has already assigned it.
        this.rootLayout.setTag(null);
        // Attaches the binding to the root view so it can be found from that view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                dirtyFlags = 0x1L;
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
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
