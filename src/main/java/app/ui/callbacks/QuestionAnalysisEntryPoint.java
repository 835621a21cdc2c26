/*
 * Hilt entry point installed in the activity component for QuestionAnalysisActivity; calling its
 * one method injects the activity's members.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.QuestionAnalysisActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = QuestionAnalysisActivity.class)
@GeneratedEntryPoint
public interface QuestionAnalysisEntryPoint {
	void injectQuestionAnalysis();
}
