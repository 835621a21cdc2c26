package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import binding.DataBindingBase;

/**
 * Holds a WebView and the FrameLayout around it, both passed in by a subclass.
 */
public abstract class WebViewBaseBinding extends DataBindingBase {
    public final WebView webView;
    public final FrameLayout webViewContainer;

    public WebViewBaseBinding(Object component, View view, WebView webView, FrameLayout webViewContainer) {
        super(component, view, 0);
        this.webView = webView;
        this.webViewContainer = webViewContainer;
    }


}
