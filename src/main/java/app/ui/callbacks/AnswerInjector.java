package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.AnswerActivity;

import contextaware.ContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Runs member injection for the answer activity at most once, guarded by the injected flag.
 */
public final class AnswerInjector implements ContextAvailableListener {
	public final AnswerHiltBaseActivity activity;

	public AnswerInjector(AnswerActivity paramAnswerActivity) {
		this.activity = (AnswerHiltBaseActivity)paramAnswerActivity;
	}

	@Override
	public final void inject() {
		AnswerHiltBaseActivity answerHiltBaseActivity = this.activity;
		if (!answerHiltBaseActivity.injected) {
			answerHiltBaseActivity.injected = true;
			// The generated component must implement the answer entry point, or this cast fails.
			AnswerEntryPoint answerEntryPoint = (AnswerEntryPoint)answerHiltBaseActivity.generatedComponent();
			UnsafeCasts.unsafeCast(answerHiltBaseActivity);
			answerEntryPoint.injectAnswer();
		}
	}
}
