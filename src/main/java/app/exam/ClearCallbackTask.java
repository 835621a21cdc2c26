package app.exam;

/**
 * Task that calls clear() on the host callback.
 *
 * Runs host.callback.clear() if callback is not null.
 */
public final class ClearCallbackTask implements Runnable {
    public final Host host;

    public ClearCallbackTask(Host host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Copied to a local so that a concurrent reset of host.callback cannot turn the call into
        // a null dereference.
        Callback2 callback = host.callback;
        if (callback != null) {
            callback.clear();
        }
    }
}
