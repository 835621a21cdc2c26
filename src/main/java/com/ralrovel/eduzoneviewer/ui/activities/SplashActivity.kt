/*
 * Runs the app's start screen and opens NewMainActivity only when two gates, isTimerDone and
 * isDataReady, are both true. onCreate sets the orientation and runs a root check, which either
 * shows an exit dialog or hides the system bars. It then wires each ViewModel LiveData and each
 * dialog result tag to a handler object, seeds intLiveData with the network state, and starts a 2
 * s timer. The timer or the settings-screen result sets the first gate. The second call to
 * proceed(), or a denied notification permission with no stored token, sets the second gate. The
 * companion lets code holding an activity instance reach its ViewModel and its start steps.
 */
package com.ralrovel.eduzoneviewer.ui.activities

import android.Manifest.permission.POST_NOTIFICATIONS
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.data.AuthPrefs
import app.data.Logger
import app.app.measurement.RootPaths
import app.route.RouteTable
import app.app.security.RootDetector
import app.app.ui.WindowHelper
import app.app.permission.PermissionChecks
import app.binding.SingleTextBindingBase
import app.common.asDialogManager
import app.common.setActivityResultListener
import app.common.showNormalDialog
import app.device.DeviceUtils
import app.ui.callbacks.MarketingConsentHandler
import app.ui.callbacks.SplashBaseActivity
import app.ui.callbacks.SplashExitHandler
import app.ui.callbacks.SplashGoLoginHandler
import app.ui.callbacks.SplashGoogleServiceHandler
import app.ui.callbacks.SplashInitAction
import app.ui.callbacks.SplashInitHandler
import app.ui.callbacks.SplashMainHandler
import app.ui.callbacks.SplashNormalDialogCloseHandler
import app.ui.callbacks.SplashNormalDialogFinishHandler
import app.ui.callbacks.SplashPlayStoreRedirect
import app.ui.callbacks.SplashReadyCallback
import app.ui.callbacks.SplashReloadHandler
import app.ui.callbacks.SplashResultHandler
import app.ui.callbacks.SplashServerErrorHandler
import app.ui.callbacks.SplashStartupCallback
import app.ui.callbacks.SplashUpdateDialogHandler
import app.ui.callbacks.SplashUpdateHandler
import app.ui.callbacks.SplashVersionHandler
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.viewmodels.SplashViewModel
import com.scottyab.rootbeer.RootBeerNative
import dagger.hilt.android.AndroidEntryPoint
import exam.model.NotificationSetData
import exam.model.ViewerTracking
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.NoSuchElementException
import java.util.Scanner

/**
 * The lint suppression covers the warning about a hand-made splash Activity; the activity still
 * extends SplashBaseActivity with a SingleTextBindingBase binding.
 */
@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : SplashBaseActivity<SingleTextBindingBase>() {

    /**
     * Created lazily and scoped to this activity; the companion's getViewModel and
     * logTrackingEvent reach this same instance.
     */
    val viewModel: SplashViewModel by viewModels()
    /**
     * One of the two gates checked in navigateToMain; set by onTimerDone or by any result from
     * settingsLauncher.
     */
    var isTimerDone = false
    /**
     * Other gate for navigateToMain; set by the second proceed() call or by the denied-permission
     * path when no access token is stored.
     */
    var isDataReady = false

    /**
     * JvmStatic members compile to static methods, so callers given a SplashActivity can use them
     * without the companion instance.
     */
    companion object {
        @JvmStatic
        fun getViewModel(activity: SplashActivity) = activity.viewModel

        /**
         * Delegates to the instance goToMain, which is proceed(), so each call advances the
         * two-step start by one step.
         */
        @JvmStatic
        fun goToMain(activity: SplashActivity) = activity.goToMain()

        /** The screen that records the marketing consent. */
        @JvmStatic
        fun permissionDialogOf(activity: SplashActivity) = activity

        /**
         * Opens the system settings screen where notifications can be enabled; its return is
         * handled by the settingsLauncher callback.
         */
        fun openNotificationSettings(activity: SplashActivity) {
            // ACTION_APP_NOTIFICATION_SETTINGS exists from API 26 and takes the package as an
            // extra.
            val intent: Intent = if (Build.VERSION.SDK_INT >= 26) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            } else {
                // Older versions open the app details screen, which takes the package as a
                // "package:" URI instead.
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.packageName, null))
            }
            activity.settingsLauncher.launch(intent)
        }

        /**
         * Sends a tracking event when the built request has a category, otherwise goes straight to
         * loading the web view URLs. Any exception is printed and swallowed, including one from a
         * null RouteTable.instance, and then neither ViewModel call is made.
         */
        fun logTrackingEvent(activity: SplashActivity) {
            try {
                // The event name is the lowercased class name, "splashactivity", and the same
                // string appears in the log line below.
                val trackingEvent = RouteTable.instance!!.buildRequest(
                    "Event",
                    "SplashActivity".lowercase(),
                    ViewerTracking(RouteTable.getKeyForIndex(5))
                )
                Logger.info("newbie result = $trackingEvent")
                Logger.info("tracking(DF) name = ${"SplashActivity".lowercase()} :: category = ${trackingEvent.category}")
                // An empty category selects the URL load instead of the tracking send, for example
                // category "" leads to loadWebViewUrls().
                if (trackingEvent.category.isNotEmpty()) {
                    Logger.info("tracking(DF) isLoginCd = ${trackingEvent.isLoginCd} :: userId = ${trackingEvent.userId}")
                    activity.viewModel.sendTrackingLog(trackingEvent)
                } else {
                    activity.viewModel.loadWebViewUrls()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Observers and dialog listeners are registered before intLiveData is set at the end, so the
     * network value reaches SplashVersionHandler within this same call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones are locked to portrait, while tablets leave orientation to the system.
        requestedOrientation = if (!DeviceUtils.isTablet(this)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        // When root is found, the dialog's result comes back under DIALOG_REQ_ROOTING to
        // SplashExitHandler. The rest of onCreate still runs, including the observers, the network
        // check and the timer.
        if (isDeviceRooted()) {
            showNormalDialog(
                asDialogManager(),
                requestTag = "DIALOG_REQ_ROOTING",
                message = getString(R.string.device_rooted),
                positiveText = R.string.exit
            )
        } else {
            // WindowHelper is used from API 30 (R); older versions fall back to the deprecated
            // fullscreen flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowHelper.hideSystemBars(window)
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }

        // Each observer is tied to this activity's lifecycle and forwards every value to its
        // handler through ObserverWrapper.
        viewModel.errorBodyLiveData.observe(this, ObserverWrapper(SplashGoLoginHandler(this)))
        viewModel.cidCreatedLiveData.observe(this, ObserverWrapper(SplashMainHandler(this)))
        viewModel.intLiveData.observe(this, ObserverWrapper(SplashVersionHandler(this)))
        viewModel.cidLiveData.observe(this, ObserverWrapper(SplashUpdateHandler(this)))
        viewModel.loadingLiveData.observe(this, ObserverWrapper(SplashInitHandler(this)))
        viewModel.dataLiveData.observe(this, ObserverWrapper(SplashReloadHandler(this)))
        viewModel.webViewUrlsLiveData.observe(this, ObserverWrapper(SplashStartupCallback(this)))
        viewModel.networkLiveData.observe(this, ObserverWrapper(SplashReadyCallback(this)))
        viewModel.serviceUnavailableLiveData.observe(this, ObserverWrapper(SplashServerErrorHandler(this)))
        viewModel.cidCreateErrorLiveData.observe(this, ObserverWrapper(SplashInitAction(this)))
        viewModel.pushSettingsLiveData.observe(this, ObserverWrapper(MarketingConsentHandler(this)))

        // Dialog results are matched by request tag, so these strings must equal the tags passed
        // to showNormalDialog, such as DIALOG_REQ_ROOTING above and
        // PERMISSION_MARKETING_DIALOG_TAG in onRequestPermissionsResult.
        setActivityResultListener(asDialogManager(), "NETWORK_ERROR_TAG", SplashNormalDialogFinishHandler(this))
        setActivityResultListener(asDialogManager(), "SERVER_ERROR_TAG", SplashNormalDialogCloseHandler(this))
        setActivityResultListener(asDialogManager(), "CANNOT_USE_GOOGLE_SERVICE", SplashGoogleServiceHandler(this))
        setActivityResultListener(asDialogManager(), "DIALOG_REQ_ROOTING", SplashExitHandler(this))
        setActivityResultListener(asDialogManager(), "FORCE_UPDATE", SplashPlayStoreRedirect(this))
        setActivityResultListener(asDialogManager(), "REQUIRE_UPDATE", SplashUpdateDialogHandler(this))
        setActivityResultListener(asDialogManager(), "PERMISSION_MARKETING_DIALOG_TAG", SplashResultHandler(this))

        // The same ViewModel instance is also handed to the base class.
        observeViewModel(viewModel)
        attachViewModel(viewModel)

        // The global setting defaults to 0 when absent, so only a nonzero value counts as airplane
        // mode.
        val isAirplaneMode = Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

        if (isAirplaneMode) {
            // Value 2 marks airplane mode, without looking at any network.
            viewModel.intLiveData.value = 2
        } else {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val net = cm.activeNetwork
            // Counts as connected only if an active network exists and its capabilities include
            // INTERNET; a null network or null capabilities gives false. The posted value is then
            // 0 when connected and 1 when not.
            val isConnected = net != null && cm.getNetworkCapabilities(net)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            viewModel.intLiveData.value = if (isConnected) 0 else 1
        }

        // After 2000 ms on the main thread, onTimerDone sets the timer gate and tries navigation,
        // which opens the portal only if data is already ready.
        Handler(Looper.getMainLooper()).postDelayed({ onTimerDone() }, 2000)
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires. Each branch acts the same way: if
     * the timer gate is already set it retries navigation, otherwise it sets the gate. For
     * example, returning from settings at 1 s sets the gate, while returning at 3 s calls
     * onTimerDone.
     */
    val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        when {
            activityResult.resultCode == RESULT_CANCELED -> {
                if (isTimerDone) {
                    onTimerDone()
                } else {
                    isTimerDone = true
                }
            }
            isTimerDone -> {
                onTimerDone()
            }
            else -> {
                isTimerDone = true
            }
        }
    }

    /**
     * Sets the timer gate and tries navigation; this is called from the 2 s timer, from
     * settingsLauncher, and from the denied-permission path.
     */
    fun onTimerDone() {
        isTimerDone = true
        navigateToMain()
    }

    /** Set once the tracking event and the link table are under way; the next step opens the portal. */
    private var linksRequested = false

    /**
     * Advances the start one step: with a CID in hand it sends the tracking event and loads the
     * link table; once those are done (token refreshed, permissions settled) the data is ready and
     * the portal opens as soon as the 2 s have passed.
     */
    fun proceed() {
        // The first call starts tracking via logTrackingEvent, and any later call marks data
        // ready. For example, calls at 1 s and 1.5 s leave navigation waiting for the 2 s timer,
        // while a second call at 3 s opens the portal at once.
        if (!linksRequested) {
            linksRequested = true
            logTrackingEvent(this)
        } else {
            isDataReady = true
            navigateToMain()
        }
    }

    /** Goes on with the CID already stored. */
    fun startBubbleButtonTest() = proceed()

    fun goToMain() = proceed()

    /** The consent answer is recorded and shown; the start goes on. */
    fun onMarketingDone() = proceed()

    /** Records the consent choices picked in the marketing prompt. */
    fun showPermissions(permissions: List<NotificationSetData>, result: Int) =
        viewModel.setPushSetting(ArrayList(permissions), result)

    /**
     * Returns true on the first positive check, in this order: su paths, busybox paths, an su
     * binary, getprop values, rw mounts, test-keys tags, "which su", the native RootBeer check,
     * and finally a magisk binary.
     */
    private fun isDeviceRooted(): Boolean {
        val detector = RootDetector(this)
        if (detector.containsAny(RootPaths.SU_PATHS.asList())) return true
        val busyboxPaths = ArrayList<String>()
        busyboxPaths.addAll(RootPaths.BUSYBOX_PATHS.asList())
        if (detector.containsAny(busyboxPaths)) return true
        if (RootDetector.hasBinary("su")) return true
        var successProps = false
        val propsToCheck: MutableMap<String, String> = HashMap<String, String>()
        propsToCheck["ro.debuggable"] = "1"
        propsToCheck["ro.secure"] = "0"

        // The "\A" delimiter makes Scanner return the whole output as one token. Empty output
        // throws NoSuchElementException, which is caught here and yields null.
        val propLines: List<String>? = try {
            val inputStream = Runtime.getRuntime().exec("getprop").inputStream
            if (inputStream == null) null else Scanner(inputStream).useDelimiter("\\A").next().split("\n")
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            null
        } catch (ioe: NoSuchElementException) {
            ioe.printStackTrace()
            null
        }

        if (propLines != null) {
            for (line in propLines) {
                for (key in propsToCheck.keys) {
                    // A key and its bracketed value are both matched by substring, for example a
                    // line containing "ro.secure" and "[0]". Every line is checked and the flag
                    // only ever turns true.
                    if (line.contains(key)) {
                        val value = "[" + propsToCheck[key] + "]"
                        if (line.contains(value)) {
                            Logger.warn("$key = $value detected!")
                            successProps = true
                        }
                    }
                }
            }
        }
        if (successProps) return true

        val lines: List<String>? = try {
            val inputStream = Runtime.getRuntime().exec("mount").inputStream
            // Trailing empty strings left by the final newline are dropped before parsing.
            if (inputStream == null) null else Scanner(inputStream).useDelimiter("\\A").next().split("\n").dropLastWhile { it.isEmpty() }
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            null
        } catch (ioe: NoSuchElementException) {
            ioe.printStackTrace()
            null
        }

        var success = false
        if (lines != null) {
            val apiLevel = Build.VERSION.SDK_INT
            for (line in lines) {
                val split = line.split(" ").dropLastWhile { it.isEmpty() }
                // Lines with too few space-separated fields are logged and skipped. From API 24
                // the format "dev on /system type ext4 (rw,seclabel)" puts the mount point at
                // index 2 and the options at index 5. Through API 23 the mount point is at index 1
                // and the options at index 3.
                if ((apiLevel <= Build.VERSION_CODES.M && split.size < 4) ||
                    (apiLevel > Build.VERSION_CODES.M && split.size < 6)) {
                    Logger.error("Error formatting mount line: $line")
                    continue
                }

                val mountPoint: String
                val mountOptions: String
                if (apiLevel > Build.VERSION_CODES.M) {
                    mountPoint = split[2]
                    mountOptions = split[5]
                } else {
                    mountPoint = split[1]
                    mountOptions = split[3]
                }
                // Only the first seven MOUNT_PATHS entries are compared, ignoring case.
                for (path in RootPaths.MOUNT_PATHS.take(7)) {
                    if (mountPoint.equals(path, ignoreCase = true)) {
                        var options = mountOptions
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            // For example, "(rw,seclabel)" becomes "rw,seclabel", whose first
                            // option "rw" matches.
                            options = options.replace("(", "").replace(")", "")
                        }
                        for (option in options.split(",")) {
                            if (option.equals("rw", ignoreCase = true)) {
                                Logger.warn("$path path is mounted with rw permissions! $line")
                                success = true
                                // This break leaves only the option loop, so later mount lines are
                                // still scanned and logged, but the result is already true.
                                break
                            }
                        }
                    }
                }
            }
        }
        if (success) return true

        val buildTags = Build.TAGS
        // Build tags are nullable here, so a null value simply skips this check.
        if (buildTags != null && buildTags.contains("test-keys")) return true

        var process: Process? = null
        // Any output line from "which su" counts as su present. The process is destroyed on every
        // path, and any Throwable yields false.
        val isSuccess = try {
            process = Runtime.getRuntime().exec(arrayOf("which", "su"))
            val inReader = BufferedReader(InputStreamReader(process.inputStream))
            if (inReader.readLine() != null) {
                process.destroy()
                true
            } else {
                process.destroy()
                false
            }
        } catch (t: Throwable) {
            process?.destroy()
            false
        }
        if (isSuccess) return true

        var nativeDetected = false
        // If the native library did not load, only the magisk check is left to decide.
        if (!RootBeerNative().wasNativeLibraryLoaded()) {
            Logger.error("We could not load the native library to test for root")
        } else {
            // Each prefix is joined with "su" into a full binary path. A native result above 0
            // means root was found, and an UnsatisfiedLinkError leaves the result false.
            val binaries: Array<String> = RootPaths.rootBinaryPrefixes().map { "$it" + "su" }.toTypedArray()
            val rootBeerNative = RootBeerNative()
            try {
                rootBeerNative.setLogDebugMessages(true)
                nativeDetected = rootBeerNative.checkForRoot(binaries) > 0
            } catch (e: UnsatisfiedLinkError) {
                // nothing
            }
        }

        return nativeDetected || RootDetector.hasBinary("magisk")
    }

    /**
     * Does nothing until both gates are set. It copies deepLink, title and idx from the launching
     * intent, but only when deepLink is non-empty; idx is added only if it is also non-empty.
     * Missing extras become "", so a plain launch passes no push extras.
     */
    fun navigateToMain() {
        if (isTimerDone && isDataReady) {
            isTimerDone = true
            try {
                val i = Intent(this, NewMainActivity::class.java)
                intent?.let {
                    val deepLink = it.getStringExtra("deepLink") ?: ""
                    val idx = it.getStringExtra("idx") ?: ""
                    val title = it.getStringExtra("title") ?: ""

                    if (deepLink.isNotEmpty()) {
                        i.putExtra("EXTRA_ONELINK_METHOD", "METHOD_PUSH")
                        i.putExtra("EXTRA_PUSH_URI", Uri.parse(deepLink))
                        i.putExtra("EXTRA_PUSH_TITLE", title)
                        if (idx.isNotEmpty()) {
                            i.putExtra("EXTRA_PUSH_IDX", idx)
                        }
                    }
                }
                // CLEAR_TOP with SINGLE_TOP reuses an existing NewMainActivity at the top of the
                // stack, and finish() removes the splash from the back stack. On an exception it
                // is printed and the splash stays open.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(i)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Handles each permission together with the grant result at the same index. Each granted
     * permission records a push setting of two entries, built with 0 and 1 and true, with result
     * 1, so granting several permissions sends several calls.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        Logger.info("newbie onRequestPermissionsResult requestCode=$requestCode")
        Logger.info("newbie onRequestPermissionsResult permissions=$permissions")
        Logger.info("newbie onRequestPermissionsResult grantResults=$grantResults")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty()) {
            permissions.forEachIndexed { idx, permission ->
                if (grantResults[idx] == PERMISSION_GRANTED) {
                    Logger.info("newbie $permission 권한이 허용되었습니다.")

                    val request = ArrayList<NotificationSetData>()
                    request.add(NotificationSetData(0, true))
                    request.add(NotificationSetData(1, true))

                    viewModel.setPushSetting(request, 1)
                } else {
                    val isDenied = when {
                        // Below API 33, a denied POST_NOTIFICATIONS is treated as not re-askable
                        // and takes the token/finish branch.
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(POST_NOTIFICATIONS, permission) -> {
                            false
                        }
                        else -> {
                            // The PermissionChecks variant is chosen by API level: 32 and up,
                            // exactly 31, or older.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                                PermissionChecks.isDeniedApi32(this, permission)
                            } else {
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
                                    PermissionChecks.isDeniedApi31(this, permission)
                                } else {
                                    PermissionChecks.isDeniedLegacy(this, permission)
                                }
                            }
                        }
                    }

                    // A re-askable denial shows a non-cancelable consent dialog whose answer
                    // returns to SplashResultHandler through PERMISSION_MARKETING_DIALOG_TAG.
                    if (isDenied) {
                        Logger.info("newbie $permission 권한이 거부되었습니다. 다시 요청할 수 있습니다.")
                        showNormalDialog(
                            asDialogManager(),
                            requestTag = "PERMISSION_MARKETING_DIALOG_TAG",
                            message = getString(R.string.permission_dialog_body4),
                            isCancelable = false,
                            positiveText = R.string.permission_dialog_agree,
                            negativeText = R.string.permission_dialog_no_agree,
                            useNegativeButton = true
                        )
                    } else {
                        Logger.info("newbie $permission 권한이 거부되었습니다. 다시 요청할 수 없습니다.")
                        // With a stored access token, the start continues through refreshToken.
                        // Without one, both gates are set right here, so the portal opens even
                        // before the 2 s timer fires.
                        if (AuthPrefs.getAccessToken().isNotEmpty()) {
                            viewModel.refreshToken()
                        } else {
                            isDataReady = true
                            onTimerDone()
                        }
                    }
                }
            }
        }
    }

    /**
     * Adapts a plain (T) -> Unit function to Observer, so each handler object passed above is
     * invoked as that function for every emitted value.
     */
    private class ObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }
}
