package app.exam;

/**
 * Task that emits a header title and a web URL to the host callback.
 *
 * Runs host.callback.webUrlHeader(headerTitle, webUrl) if callback is non-null.
 */
public final class WebUrlHeaderTask implements Runnable {
    public final Host host;
    public final String headerTitle;
    public final String webUrl;

    public WebUrlHeaderTask(Host host, String headerTitle, String webUrl) {
        this.host = host;
        this.headerTitle = headerTitle;
        this.webUrl = webUrl;
    }

    @Override
    public void run() {
        // Read the field once so the null check and the call use one consistent reference.
        Callback2 callback = host.callback;
        if (callback != null) {
            // Both arguments are Strings, so a swap would still compile but deliver the wrong
            // values.
            callback.webUrlHeader(headerTitle, webUrl);
        }
    }
}
