package app.exam;

/**
 * Task that sends the header title, tx code and exam paper number to the host callback.
 *
 * Runs host.callback.headerTxCode(headerTitle, txCode, exPaprNo) if callback is non-null.
 */
public final class HeaderTxCodeTask implements Runnable {
    public final Host host;
    public final String headerTitle;
    public final String txCode;
    public final String exPaprNo;

    public HeaderTxCodeTask(Host host, String headerTitle, String txCode, String exPaprNo) {
        this.host = host;
        this.headerTitle = headerTitle;
        this.txCode = txCode;
        this.exPaprNo = exPaprNo;
    }

    @Override
    public void run() {
        // Read the field once so the null check and the call use one consistent reference.
        Callback2 callback = host.callback;
        if (callback != null) {
            // The argument order differs from the field order: txCode comes second and exPaprNo
            // third.
            callback.headerTxCode(headerTitle, txCode, exPaprNo);
        }
    }
}
