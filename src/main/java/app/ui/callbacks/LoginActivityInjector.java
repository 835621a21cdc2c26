/*
 * Runs once a LoginActivity's context is available: the first call sets the injected flag and has
 * the generated component, cast to LoginEntryPoint, inject the activity.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity;

public final class LoginActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final LoginActivityComponentBase activity;

    public LoginActivityInjector(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        LoginActivityComponentBase component = this.activity;
        // The flag is set before injecting, so any later callback skips injection.
        if (!component.injected) {
            component.injected = true;
            LoginEntryPoint entryPoint = (LoginEntryPoint) component.generatedComponent();
            entryPoint.injectLogin();
        }
    }
}
