/*
 * Hilt entry point installed in the activity component for LoginActivity. The generated component
 * is cast to this type so that injectLogin can be called on it.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LoginActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface LoginEntryPoint {
    void injectLogin();
}
