/*
 * Hilt entry point installed in the activity component for MyActivity; its one method injects that
 * activity's members.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.MyActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MyActivity.class)
@GeneratedEntryPoint
public interface MyActivityEntryPoint {
	void injectMyActivity();
}
