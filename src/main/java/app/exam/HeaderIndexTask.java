package app.exam;

/**
 * Task that sends a header index/name pair to the host callback.
 *
 * Runs host.callback.headerIndex(index, headerTitle) if callback is non-null.
 */
public final class HeaderIndexTask implements Runnable {
    public final Host host;
    public final String headerTitle;
    public final int index;

    public HeaderIndexTask(Host host, String headerTitle, int index) {
        this.host = host;
        this.headerTitle = headerTitle;
        this.index = index;
    }

    @Override
    public void run() {
        // Read the field once so the null check and the call use one consistent reference.
        Callback2 callback = host.callback;
        if (callback != null) {
            // The index is passed first, ahead of the title, which reverses the constructor's
            // order.
            callback.headerIndex(index, headerTitle);
        }
    }
}
