/*
 * Hilt entry point in the activity component for ViewerActivity; its generated component is cast
 * to this type and injectViewerActivity injects the activity.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ViewerActivity.class)
public interface ViewerActivityEntryPoint {
    void injectViewerActivity();
}
