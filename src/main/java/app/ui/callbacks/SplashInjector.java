/*
 * Context-available listener, registered by SplashBaseActivity's constructor, that runs Hilt
 * injection for the activity.
 */
package app.ui.callbacks;

import com.ralrovel.eduzoneviewer.ui.activities.SplashActivity;

public final class SplashInjector implements androidx.activity.contextaware.OnContextAvailableListener {
  public final SplashBaseActivity activity;

  public SplashInjector(SplashActivity splashActivity) {
    this.activity = splashActivity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    SplashBaseActivity splashBaseActivity = this.activity;
    // The flag is set before injecting, so later context callbacks skip injection. The cast
    // requires the generated component to implement SplashEntryPoint.
    if (!splashBaseActivity.injected) {
      splashBaseActivity.injected = true;
      SplashEntryPoint entryPoint = (SplashEntryPoint) splashBaseActivity.generatedComponent();
      entryPoint.inject();
    }
  }
}
