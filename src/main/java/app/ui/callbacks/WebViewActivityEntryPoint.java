/*
 * Hilt entry point in the activity component for WebViewActivity; its generated component is cast
 * to this type and injectWebViewActivity injects the activity.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = WebViewActivity.class)
public interface WebViewActivityEntryPoint {
    void injectWebViewActivity();
}
