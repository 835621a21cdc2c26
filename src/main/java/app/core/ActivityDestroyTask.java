package app.core;

import android.app.Activity;

import app.common.Validator;
import app.wrapper.ActivityHolder;

/**
 * A task that handles the activity destruction event.
 */
public final class ActivityDestroyTask extends AdSession.DeferredTask {

  public final AdSession.ActivityHandler owner;
  public final Activity activity;

  /**
   * Constructs a task that handles the activity destruction event.
   * @param owner The activity handler that created the task.
   * @param activity The activity that was destroyed.
   */
  public ActivityDestroyTask(AdSession.ActivityHandler owner, Activity activity) {
    owner.adSession.super(true);
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public final void run() {
    final AdManager manager = owner.adSession.adManager;
    Validator.checkNotNull(manager);
    manager.onActivityDestroyed(new ActivityHolder<>(activity), timestamp);
  }
}
