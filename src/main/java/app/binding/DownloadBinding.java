/*
 * Wraps a download layout with download_title in slot 1, download_icon in slot 2 and the root
 * ConstraintLayout in slot 0. Only download_icon becomes a field, passed to DownloadBindingBase as
 * animationView, so it must be a LottieAnimationView; the title is only type-checked. Construction
 * marks one pending rebind, which executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrovel.eduzoneviewer.R;

public final class DownloadBinding extends DownloadBindingBase {
    // ViewIds
    public static final SparseIntArray sViewsWithIds;
    // Dirty Flag
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_title, 1);
        sViewsWithIds.put(R.id.download_icon, 2);
    }

    public DownloadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DownloadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, not slot 1, feeds the base: the field callers see as animationView is the view
        // with ID download_icon.
        super(bindingComponent, root, (LottieAnimationView) bindings[2]);
        // view without a field; the cast only checks its type
        AppCompatTextView downloadTitle = (AppCompatTextView) bindings[1];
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
