package common

/**
 * Device and paper facts that tracking events carry; the application fills the device ones at
 * start, the viewer the paper code.
 */
object FragmentResultSender {
    /** Tablet mode sent with each event: "1" on a tablet, "0" on a phone. */
    var deviceType = "0"
    var isTablet = false
    var examPaperCode = ""
}
