package app.exam;

/**
 * Task that forwards a header title to the host callback.
 *
 * Runs host.callback.headerTitle(headerTitle) if callback is non-null.
 */
public final class HeaderTitleTask implements Runnable {
    public final Host host;
    public final String headerTitle;

    public HeaderTitleTask(Host host, String headerTitle) {
        this.host = host;
        this.headerTitle = headerTitle;
    }

    @Override
    public void run() {
        // Read the field once so the null check and the call see the same callback.
        Callback2 callback = host.callback;
        if (callback != null) {
            // When no callback is set, the title is dropped without any error.
            callback.headerTitle(headerTitle);
        }
    }
}
