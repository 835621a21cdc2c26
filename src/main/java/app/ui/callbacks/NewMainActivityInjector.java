/*
 * Injects a NewMainActivity on its first context callback: it sets the injected flag, casts the
 * generated component to NewMainEntryPoint and calls injectNewMain.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity;

public final class NewMainActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseActivityComponentBase activity;

    public NewMainActivityInjector(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        BaseActivityComponentBase component = this.activity;
        // Setting the flag first makes every later callback a no-op.
        if (!component.injected) {
            component.injected = true;
            NewMainEntryPoint entryPoint = (NewMainEntryPoint) component.generatedComponent();
            entryPoint.injectNewMain();
        }
    }
}
