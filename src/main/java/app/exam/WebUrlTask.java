package app.exam;

/**
 * Task that delivers a web URL to the host callback.
 *
 * Runs host.callback.webUrl(webUrl) if callback is non-null.
 */
public final class WebUrlTask implements Runnable {
    public final Host host;
    public final String webUrl;

    public WebUrlTask(Host host, String webUrl) {
        this.host = host;
        this.webUrl = webUrl;
    }

    @Override
    public void run() {
        // Read the field once so the null check and the call see the same callback.
        Callback2 callback = host.callback;
        if (callback != null) {
            // When no callback is set, the URL is dropped without any error.
            callback.webUrl(webUrl);
        }
    }
}
