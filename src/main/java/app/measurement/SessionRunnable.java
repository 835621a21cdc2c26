/*
 * Runnable that applies a SessionState through an EventScheduler in a fixed order. It sets the
 * state, updates the timer with false and timerMillis, then dispatches the state with stateMillis
 * and force. Only when both the session feature and the sessionUpdate flag are on does it compare
 * the state with the previous one.
 */
package app.measurement;

import app.core.SessionFeature;

public final class SessionRunnable implements Runnable {
    public final EventScheduler scheduler;
    public final SessionState state;
    public final long timerMillis;
    public final long stateMillis;
    public final boolean force;
    public final SessionState previousState;

    public SessionRunnable(EventScheduler scheduler, SessionState state, long timerMillis, long stateMillis, boolean force, SessionState previousState) {
        this.scheduler = scheduler;
        this.state = state;
        this.timerMillis = timerMillis;
        this.stateMillis = stateMillis;
        this.force = force;
        this.previousState = previousState;
    }

    @Override
    public final void run() {
        scheduler.applyState(state);
        scheduler.updateTimer(false, timerMillis);
        EventScheduler.dispatchState(scheduler, state, stateMillis, true, force);
        // Both conditions must hold; with either one off, previousState is never used.
        if (SessionFeature.enabled() && scheduler.host.config.isEnabled(null, MeasurementFlags.sessionUpdate)) {
            EventScheduler.compareStates(scheduler, state, previousState);
        }
    }
}
