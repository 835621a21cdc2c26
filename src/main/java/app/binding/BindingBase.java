/*
 * Holds the portal screen's views as final public fields, each set once from the subclass's super
 * call. BindingDefaults supplies the empty binding behaviour underneath.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Base of WebActivityBinding (activity_base, the portal): header buttons, the web view and its
 * fragment container, named after their ids.
 */
public abstract class BindingBase extends BindingDefaults {
    public final ConstraintLayout bottomLayout;
    public final AppCompatTextView icBackBtn;
    public final AppCompatImageView icBi;
    public final AppCompatImageButton icHomeBtn;
    public final AppCompatImageButton icMyBtn;
    public final AppCompatImageButton icNotiBtn;
    public final AppCompatTextView icPastExamBtn;
    public final AppCompatImageButton icSettingBtn;
    public final AppCompatTextView icStorageBtn;
    public final WebView webView;
    public final FragmentContainerView webViewContainer;

    /**
     * The four AppCompatImageButton and three AppCompatTextView parameters share types, so a
     * swapped argument still compiles and puts a view under the wrong field. Keep this order in
     * step with the subclass's call.
     */
    public BindingBase(Object component, View root, ConstraintLayout bottomLayout,
            AppCompatTextView icBackBtn, AppCompatImageView icBi, AppCompatImageButton icHomeBtn,
            AppCompatImageButton icMyBtn, AppCompatImageButton icNotiBtn, AppCompatTextView icPastExamBtn,
            AppCompatImageButton icSettingBtn, AppCompatTextView icStorageBtn, WebView webView,
            FragmentContainerView webViewContainer) {
        // Zero local fields, since this binding observes nothing, and onFieldChange never asks for
        // a rebind.
        super(component, root, 0);
        this.bottomLayout = bottomLayout;
        this.icBackBtn = icBackBtn;
        this.icBi = icBi;
        this.icHomeBtn = icHomeBtn;
        this.icMyBtn = icMyBtn;
        this.icNotiBtn = icNotiBtn;
        this.icPastExamBtn = icPastExamBtn;
        this.icSettingBtn = icSettingBtn;
        this.icStorageBtn = icStorageBtn;
        this.webView = webView;
        this.webViewContainer = webViewContainer;
    }
}
