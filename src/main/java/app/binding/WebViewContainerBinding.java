/*
 * Binds the web view container layout. The public constructor maps the container, the web view and
 * the root into a three-slot array, and the private one passes the WebView and FrameLayout up to
 * WebViewBaseBinding. It then tags the root view with this binding, sets one dirty bit under the
 * instance lock and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.ralrovel.eduzoneviewer.R;

public final class WebViewContainerBinding extends WebViewBaseBinding {

    public static final SparseIntArray viewIndices;

    public long dirtyFlags = -1;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.web_view_container, 1);
        viewIndices.put(R.id.web_view, 2);
    }

    public WebViewContainerBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, null, viewIndices));
    }

    private WebViewContainerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The WebView comes from slot 2 and the container from slot 1, which follows the
        // superclass's parameter order rather than the slot order.
        super(component, view,
            ((WebView) bindings[2]),
            ((FrameLayout) bindings[1]));
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
