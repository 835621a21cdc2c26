package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.MyActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection callback for MyActivity; the injected flag makes later calls no-ops.
 */
public final class MyActivityInjector implements d.b_2 {
    public final MyActivityComponentBase activity;

    public MyActivityInjector(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        MyActivityComponentBase component = this.activity;
        if (!component.injected) {
            // Flag set first so repeated or re-entrant calls never inject twice.
            component.injected = true;
            MyActivityEntryPoint entryPoint = (MyActivityEntryPoint) component.generatedComponent();
            MyActivity unsafeCast = (MyActivity) UnsafeCasts.unsafeCast(component);
            entryPoint.injectMyActivity();
        }
    }
}
