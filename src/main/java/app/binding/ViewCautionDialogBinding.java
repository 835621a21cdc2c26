/*
 * Binds a caution dialog layout with eleven slots, keeping none of the views as fields because the
 * base class takes only the component and root. The constructor maps the tree through the id
 * table, casts each slot into a local, clears the root tag and attaches the binding to the root
 * view. No data variables exist, so executeBindings only clears the dirty flag that
 * hasPendingBindings reports.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.R;

public final class ViewCautionDialogBinding extends ViewAlertBindingBase {

    /**
     * All bits are set at declaration and the constructor replaces them with 0x1, the single
     * initial-binding bit.
     */
    public long dirtyFlags = -1L;

    /**
     * Ten ids fill slots 1 to 10 and the root takes slot 0, hence 11 below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.alert_title, 1);
        viewIdMap.put(R.id.alert_content, 2);
        viewIdMap.put(R.id.alert_contact, 3);
        viewIdMap.put(R.id.caution_area, 4);
        viewIdMap.put(R.id.caution_title, 5);
        viewIdMap.put(R.id.dash1, 6);
        viewIdMap.put(R.id.caution_content1, 7);
        viewIdMap.put(R.id.dash2, 8);
        viewIdMap.put(R.id.caution_content2, 9);
        viewIdMap.put(R.id.close_button, 10);
    }
    public ViewCautionDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Unlike the other bindings here, the super call needs no views, so mapping happens after
        // it in the constructor body instead of through a private constructor.
        super(bindingComponent, root);
        Object[] bindings = mapBindings(bindingComponent, root, 11, null, viewIdMap);
        final AppCompatTextView alertContact = (AppCompatTextView) bindings[3];
        final AppCompatTextView alertContent = (AppCompatTextView) bindings[2];
        final AppCompatTextView alertTitle = (AppCompatTextView) bindings[1];
        final ConstraintLayout cautionArea = (ConstraintLayout) bindings[4];
        final AppCompatTextView cautionContent1 = (AppCompatTextView) bindings[7];
        final AppCompatTextView cautionContent2 = (AppCompatTextView) bindings[9];
        final AppCompatTextView cautionTitle = (AppCompatTextView) bindings[5];
        final AppCompatButton closeButton = (AppCompatButton) bindings[10];
        final AppCompatTextView dash1 = (AppCompatTextView) bindings[6];
        final AppCompatTextView dash2 = (AppCompatTextView) bindings[8];
        // Slot 0 is the root ConstraintLayout. Its tag is cleared once mapping is done.
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The flag is set under this binding's monitor, the same lock used by hasPendingBindings
        // and executeBindings.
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
