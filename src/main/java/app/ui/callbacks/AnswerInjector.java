/*
 * Injects an AnswerActivity's dependencies when its context first becomes available. It sets the
 * activity's injected flag first. Then it casts the generated component to AnswerEntryPoint and
 * calls injectAnswer. Any later callback sees the flag and does nothing.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.AnswerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AnswerInjector implements OnContextAvailableListener {
	public final AnswerHiltBaseActivity activity;

	public AnswerInjector(AnswerActivity paramAnswerActivity) {
		this.activity = paramAnswerActivity;
	}

	@Override
	public final void onContextAvailable(android.content.Context context) {
		AnswerHiltBaseActivity answerHiltBaseActivity = this.activity;
		if (!answerHiltBaseActivity.injected) {
			answerHiltBaseActivity.injected = true;
			AnswerEntryPoint answerEntryPoint = (AnswerEntryPoint)answerHiltBaseActivity.generatedComponent();
			answerEntryPoint.injectAnswer();
		}
	}
}
