/*
 * Injects a MyActivity on its first context callback by setting the injected flag and calling
 * injectMyActivity on the generated component, cast to MyActivityEntryPoint.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.MyActivity;

public final class MyActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final MyActivityComponentBase activity;

    public MyActivityInjector(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        MyActivityComponentBase component = this.activity;
        // Because the flag is set before injecting, repeat callbacks do nothing.
        if (!component.injected) {
            component.injected = true;
            MyActivityEntryPoint entryPoint = (MyActivityEntryPoint) component.generatedComponent();
            entryPoint.injectMyActivity();
        }
    }
}
