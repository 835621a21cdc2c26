/*
 * Injects a NewWebViewActivityComponentBase on its first context callback by setting the injected
 * flag and calling injectNewWebView on the generated component, cast to NewWebViewEntryPoint.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.NewWebViewActivity;

public final class NewWebViewActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final NewWebViewActivityComponentBase activity;

    public NewWebViewActivityInjector(NewWebViewActivityComponentBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        NewWebViewActivityComponentBase component = this.activity;
        // Setting the flag before injection means repeated callbacks skip it.
        if (!component.injected) {
            component.injected = true;
            NewWebViewEntryPoint entryPoint = (NewWebViewEntryPoint) component.generatedComponent();
            entryPoint.injectNewWebView();
        }
    }
}
