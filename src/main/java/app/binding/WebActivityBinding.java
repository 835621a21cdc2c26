/*
 * Binds the web activity layout: an action bar of buttons, a WebView, a fragment container and a
 * bottom bar. The public constructor builds a 15-slot array. The private one passes eleven views
 * to BindingBase, casts the action bar and two guidelines only to check their types, clears the
 * root tag and stores this binding on the view. dirtyFlags ends at 1, so hasPendingBindings is
 * true until invalidateAll zeroes it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import com.ralrovel.eduzoneviewer.R;

import androidx.databinding.DataBindingComponent;

public final class WebActivityBinding extends BindingBase {
    public static final SparseIntArray WEB_VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    public WebActivityBinding(DataBindingComponent component, View view) {
        // Fourteen ids in WEB_VIEW_IDS take slots 1 to 14, and the root takes 0.
        this(component, view, mapBindings(component, view, 15, null, WebActivityBinding.WEB_VIEW_IDS));
    }

    private WebActivityBinding(
            DataBindingComponent component, View view, Object[] objArray) {
        // Order follows BindingBase's constructor: bottomLayout (slot 9) first, then ic_back_btn
        // as a text view (3), ic_bi (2), the home, my and noti buttons (13, 5, 6),
        // ic_past_exam_btn as a text view (14), the setting button (4), ic_storage_btn as a text
        // view (12), the WebView (7) and the fragment container (8).
        super(component, view,
                (ConstraintLayout) objArray[9], (AppCompatTextView) objArray[3], (AppCompatImageView) objArray[2],
                (AppCompatImageButton) objArray[13], (AppCompatImageButton) objArray[5], (AppCompatImageButton) objArray[6],
                (AppCompatTextView) objArray[14], (AppCompatImageButton) objArray[4], (AppCompatTextView) objArray[12],
                (WebView) objArray[7], (FragmentContainerView) objArray[8]);
        // Views without a field are only cast, which checks their types
        ConstraintLayout actionBar = (ConstraintLayout) objArray[1];
        Guideline guidelineLeft = (Guideline) objArray[10];
        Guideline guidelineRight = (Guideline) objArray[11];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArray[0]).setTag(null);
        view.setTag(com.ralrovel.eduzoneviewer.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        WEB_VIEW_IDS.put(R.id.action_bar, 1);
        WEB_VIEW_IDS.put(com.ralrovel.eduzoneviewer.R.id.ic_bi, 2);
        WEB_VIEW_IDS.put(com.ralrovel.eduzoneviewer.R.id.ic_back_btn, 3);
        WEB_VIEW_IDS.put(com.ralrovel.eduzoneviewer.R.id.ic_setting_btn, 4);
        WEB_VIEW_IDS.put(com.ralrovel.eduzoneviewer.R.id.ic_my_btn, 5);
        WEB_VIEW_IDS.put(com.ralrovel.eduzoneviewer.R.id.ic_noti_btn, 6);
        WEB_VIEW_IDS.put(com.ralrovel.eduzoneviewer.R.id.webView, 7);
        WEB_VIEW_IDS.put(com.ralrovel.eduzoneviewer.R.id.web_view_container, 8);
        WEB_VIEW_IDS.put(com.ralrovel.eduzoneviewer.R.id.bottomLayout, 9);
        WEB_VIEW_IDS.put(com.ralrovel.eduzoneviewer.R.id.guideline_left, 10);
        WEB_VIEW_IDS.put(com.ralrovel.eduzoneviewer.R.id.guideline_right, 11);
        WEB_VIEW_IDS.put(com.ralrovel.eduzoneviewer.R.id.ic_storage_btn, 12);
        WEB_VIEW_IDS.put(com.ralrovel.eduzoneviewer.R.id.ic_home_btn, 13);
        WEB_VIEW_IDS.put(com.ralrovel.eduzoneviewer.R.id.ic_past_exam_btn, 14);
    }
}
