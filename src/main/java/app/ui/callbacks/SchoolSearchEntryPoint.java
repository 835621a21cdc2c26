/*
 * Hilt entry point installed in the activity component for SchoolSearchActivity; its single method
 * injects that activity's members.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.SchoolSearchActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SchoolSearchActivity.class)
@GeneratedEntryPoint
public interface SchoolSearchEntryPoint {
	void injectSchoolSearch();
}
