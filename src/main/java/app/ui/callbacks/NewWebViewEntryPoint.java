/*
 * Hilt entry point installed in the activity component for NewWebViewActivity; its single method
 * injects that activity's members.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.NewWebViewActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = NewWebViewActivity.class)
@GeneratedEntryPoint
public interface NewWebViewEntryPoint {
	void injectNewWebView();
}
