/*
 * Binds the about screen layout. The constructor has mapBindings fill six slots and casts them, so
 * a view of the wrong type fails at once. It then clears the root's tag, stores this binding on
 * the view under R.id.dataBinding and sets dirtyFlags to 1 before requestRebind.
 * hasPendingBindings reports dirtyFlags != 0, so it is true after construction and false once
 * invalidateAll has zeroed the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;

public final class AboutAppBinding extends EmptyFooterBinding {
    /**
     * Maps view id to array slot. Slot 0 is the root layout, so the five ids take slots 1 to 5 and
     * mapBindings is asked for 6 slots.
     */
    public static final SparseIntArray ABOUT_IDS = new SparseIntArray();
    public long dirtyFlags;

    public AboutAppBinding(DataBindingComponent component, View view) {
        super(component, view);
        Object[] objectArr = mapBindings(component, view, 6, null, AboutAppBinding.ABOUT_IDS);
        // Views without a field are only cast, which checks their types
        AppCompatButton licenceButton = (AppCompatButton) objectArr[5];
        Guideline endGuideline = (Guideline) objectArr[2];
        Guideline startGuideline = (Guideline) objectArr[1];
        AppCompatTextView appNameView = (AppCompatTextView) objectArr[3];
        AppCompatTextView appVersionView = (AppCompatTextView) objectArr[4];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objectArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
        return;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        ABOUT_IDS.put(R.id.gl_start, 1);
        ABOUT_IDS.put(R.id.gl_end, 2);
        ABOUT_IDS.put(R.id.tv_app_name, 3);
        ABOUT_IDS.put(R.id.tv_app_version, 4);
        ABOUT_IDS.put(R.id.btn_licence, 5);
    }
}
