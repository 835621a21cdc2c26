/*
 * Abstract binding that holds a WebView and its FrameLayout container as final fields. The
 * constructor sets them once and passes 0 to BindingDefaults.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;


public abstract class WebViewBaseBinding extends BindingDefaults {
    public final WebView webView;
    public final FrameLayout webViewContainer;

    public WebViewBaseBinding(Object component, View view, WebView webView, FrameLayout webViewContainer) {
        super(component, view, 0);
        this.webView = webView;
        this.webViewContainer = webViewContainer;
    }


}
