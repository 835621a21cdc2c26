/*
 * Hilt entry point installed in the activity component for SplashActivity. SplashInjector casts
 * the generated component to it and calls inject.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SplashActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface SplashEntryPoint {
    void inject();
}
