/*
 * Injects a SchemeActivity, held as a SchemeBaseActivity, on its first context callback by setting
 * the injected flag and calling injectSchemeActivity on the generated component.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.SchemeActivity;

public final class SchemeActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final SchemeBaseActivity activity;

    public SchemeActivityInjector(SchemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        SchemeBaseActivity component = this.activity;
        // Flag first, so repeated callbacks never inject twice.
        if (!component.injected) {
            component.injected = true;
            SchemeActivityEntryPoint entryPoint = (SchemeActivityEntryPoint) component.generatedComponent();
            entryPoint.injectSchemeActivity();
        }
    }
}
