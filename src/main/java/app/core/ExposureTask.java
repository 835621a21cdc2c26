package app.core;

import app.common.Validator;

/**
 * A deferred task that ends a previously started ad unit exposure.
 */
public final class ExposureTask extends AdSession.DeferredTask {

  public final AdSession owner;
  public final String adUnitId;

  /**
   * Constructs a deferred task that ends a previously started ad unit exposure.
   * @param owner The outer session that created the deferred task.
   * @param adUnitId A string identifying the ad unit whose exposure has ended.
   */
  public ExposureTask(AdSession owner, String adUnitId) {
    owner.super(true);
    this.owner = owner;
    this.adUnitId = adUnitId;
  }

  @Override
  public final void run() {
    final AdManager manager = owner.adManager;
    Validator.checkNotNull(manager);
    manager.endAdUnitExposure(adUnitId, timestamp);
  }
}
