/*
 * Hilt entry point in the activity component, tied to FilterActivity. FilterInjector casts the
 * generated component to it and calls injectFilter.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.FilterActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = FilterActivity.class)
@GeneratedEntryPoint
public interface FilterEntryPoint {
	void injectFilter();
}
