/*
 * Holds fixed lists for the root check: package names to look up, mount points, and directories
 * for su binaries. The directory list is widened at call time with the directories in the
 * process's PATH.
 */
package app.app.measurement

/** Package names and file-system paths that the splash's root check looks for. */
object RootPaths {
    /** Root management apps. */
    val SU_PATHS = arrayOf(
        "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
        "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
        "com.topjohnwu.magisk", "com.kingroot.kinguser", "com.kingo.root", "com.smedialink.oneclickroot",
        "com.zhiqupk.root.global", "com.alephzain.framaroot"
    )

    /** Apps that need or give root powers (busybox installers, patchers). */
    val BUSYBOX_PATHS = arrayOf(
        "com.koushikdutta.rommanager", "com.koushikdutta.rommanager.license", "com.dimonvideo.luckypatcher",
        "com.chelpus.lackypatch", "com.ramdroid.appquarantine", "com.ramdroid.appquarantinepro",
        "com.android.vending.billing.InAppBillingService.COIN", "com.chelpus.luckypatcher"
    )

    /** Mount points that must not be writable on an unrooted device. */
    val MOUNT_PATHS = arrayOf(
        "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"
    )

    /** Directories where an su binary may be found; each ends with a slash. */
    fun rootBinaryPrefixes(): List<String> {
        val paths = mutableListOf(
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/",
            "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/",
            "/system/usr/we-need-root/", "/system/xbin/", "/cache/", "/data/", "/dev/"
        )
        // Each PATH entry gets a trailing slash and is added only once. With PATH
        // "/sbin:/vendor/bin", "/sbin/" is already listed, so only "/vendor/bin/" is appended;
        // with no PATH, the fixed list stands.
        System.getenv("PATH")?.split(":")?.forEach { dir ->
            val withSlash = if (dir.endsWith("/")) dir else "$dir/"
            if (withSlash !in paths) paths.add(withSlash)
        }
        // A new list is built on every call, so callers may change it freely.
        return paths
    }
}
