/*
 * Declares the Hilt entry point installed in the activity component for AnswerActivity, so the
 * generated component can be cast to this type to call injectAnswer.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.AnswerActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AnswerActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface AnswerEntryPoint {
    void injectAnswer();
}
