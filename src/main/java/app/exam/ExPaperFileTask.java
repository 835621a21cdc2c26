package app.exam;

/**
 * Task that passes exam paper number, file type, short URL and primary key to the host callback.
 *
 * Runs callback.saveFile(exPaprNo, fileType, shortUrl, primaryKey) if callback is non-null.
 */
public final class ExPaperFileTask implements Runnable {
    public final Host host;
    public final String exPaprNo;
    public final String fileType;
    public final String shortUrl;
    public final String primaryKey;

    public ExPaperFileTask(Host host, String exPaprNo, String fileType, String shortUrl, String primaryKey) {
        this.host = host;
        this.exPaprNo = exPaprNo;
        this.fileType = fileType;
        this.shortUrl = shortUrl;
        this.primaryKey = primaryKey;
    }

    @Override
    public void run() {
        // Read the field once so the null check and the call see the same callback, even if
        // host.callback is reassigned in between.
        Callback2 callback = host.callback;
        if (callback != null) {
            // The argument order must match saveFile's parameter order, because all four values
            // are Strings and a swap would still compile.
            callback.saveFile(exPaprNo, fileType, shortUrl, primaryKey);
        }
    }
}
