/*
 * Hilt entry point installed in the activity component for NewMainActivity. The generated
 * component is cast to this type so that injectNewMain can be called on it.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NewMainActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface NewMainEntryPoint {
    void injectNewMain();
}
