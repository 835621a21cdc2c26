/*
 * Deferred session task that passes the callback to the owner's manager to fetch the GMP app id.
 * If the task fails, the callback gets null instead.
 */
package app.core;

import checks.Validator;

public final class GmpAppIdTask extends AdSession.DeferredTask {
    public final AdSession owner;
    public final AppIdCallback config;

    public GmpAppIdTask(AdSession owner, AppIdCallback config) {
        // Inner-class constructor call bound to owner.
        owner.super(true);
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final void run() {
        AdManager manager = this.owner.manager;
        Validator.check(manager);
        manager.getGmpAppId(this.config);
    }

    @Override
    public final void onError() {
        this.config.onResult(null);
    }
}
