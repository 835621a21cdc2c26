/*
 * Prepares process-wide state once at startup, in an order later code depends on. Hawk is built
 * before the install id is read or written, and the tablet flags and route table are set as
 * statics that screens and requests read afterwards.
 */
package com.ralrovel.eduzoneviewer

import app.common.NotificationHelper
import app.common.RepositoryClient
import app.data.CommonRepository
import app.data.PREF_APP_ID
import app.device.DeviceUtils
import app.di.HiltBaseApplication
import app.route.RouteTable
import com.facebook.stetho.Stetho
import com.google.firebase.FirebaseApp
import com.orhanobut.hawk.Hawk
import common.FragmentResultSender
import timber.log.Timber
import java.util.UUID

/**
 * The app's Application: the singleton graph injects the repositories, then the stores, logging,
 * the notification channel and the tracking route table are set up before any screen starts.
 */
class EduViewerApplication : HiltBaseApplication() {
    lateinit var repositoryClient: RepositoryClient
    lateinit var commonRepository: CommonRepository

    override fun onCreate() {
        super.onCreate()
        // Must come before the PREF_APP_ID check below; code elsewhere tests Hawk.isBuilt() before
        // touching it.
        Hawk.init(this).build()
        // The install's own id, made once: the server binds sign-in tokens to it (deviceid).
        if (Hawk.get(PREF_APP_ID, "").isEmpty()) Hawk.put(PREF_APP_ID, UUID.randomUUID().toString())
        Timber.plant(Timber.DebugTree())
        FirebaseApp.initializeApp(this)
        Stetho.initializeWithDefaults(this)
        NotificationHelper.init(this)
        FragmentResultSender.isTablet = DeviceUtils.isTablet(this)
        // deviceType is the string form of isTablet: a tablet gives "1", a phone "0".
        FragmentResultSender.deviceType = if (FragmentResultSender.isTablet) "1" else "0"
        // Reads the lateinit commonRepository, which super.onCreate() must already have filled;
        // reading it earlier throws UninitializedPropertyAccessException.
        RouteTable.instance = RouteTable(commonRepository)
    }
}
