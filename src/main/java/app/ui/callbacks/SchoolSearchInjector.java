/*
 * Context-available listener, registered by SchoolSearchBaseActivity's constructor, that performs
 * Hilt member injection for the activity.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.SchoolSearchActivity;

public final class SchoolSearchInjector implements androidx.activity.contextaware.OnContextAvailableListener {
  public final SchoolSearchBaseActivity activity;

  public SchoolSearchInjector(SchoolSearchActivity schoolSearchActivity) {
    this.activity = schoolSearchActivity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    SchoolSearchBaseActivity schoolSearchBaseActivity = this.activity;
    // The injected flag makes repeated context callbacks no-ops. The flag is set before injecting,
    // and the cast requires the generated component to implement SchoolSearchEntryPoint.
    if (!schoolSearchBaseActivity.injected) {
      schoolSearchBaseActivity.injected = true;
      SchoolSearchEntryPoint entryPoint =
          (SchoolSearchEntryPoint) schoolSearchBaseActivity.generatedComponent();
      entryPoint.injectSchoolSearch();
    }
  }
}
