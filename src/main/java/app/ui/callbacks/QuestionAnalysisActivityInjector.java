/*
 * Injects a QuestionAnalysisActivity on its first context callback: it sets the injected flag,
 * casts the generated component to QuestionAnalysisEntryPoint and calls injectQuestionAnalysis.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.QuestionAnalysisActivity;

public final class QuestionAnalysisActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final QuestionAnalysisActivityComponentBase activity;

    public QuestionAnalysisActivityInjector(QuestionAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        QuestionAnalysisActivityComponentBase component = this.activity;
        // The flag is set before injecting, so later callbacks leave the activity untouched.
        if (!component.injected) {
            component.injected = true;
            QuestionAnalysisEntryPoint entryPoint = (QuestionAnalysisEntryPoint) component.generatedComponent();
            entryPoint.injectQuestionAnalysis();
        }
    }
}
