/*
 * Context-available listener that runs Hilt injection for ViewerActivity through the activity's
 * generated component.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity;

public final class ViewerInjector implements androidx.activity.contextaware.OnContextAvailableListener {
  public final ViewerHiltBaseActivity activity;

  public ViewerInjector(ViewerActivity viewerActivity) {
    this.activity = viewerActivity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    ViewerHiltBaseActivity viewerHiltBaseActivity = this.activity;
    // The injected flag on the activity turns repeated context callbacks into no-ops. The cast
    // requires the generated component to implement ViewerActivityEntryPoint, or injection fails
    // with ClassCastException.
    if (!viewerHiltBaseActivity.injected) {
      viewerHiltBaseActivity.injected = true;
      ViewerActivityEntryPoint entryPoint =
          (ViewerActivityEntryPoint) viewerHiltBaseActivity.generatedComponent();
      entryPoint.injectViewerActivity();
    }
  }
}
