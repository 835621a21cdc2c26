package app.common

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

object NotificationHelper {
    private lateinit var application: Application
    lateinit var notificationManager: NotificationManager

    fun init(app: Application) {
        application = app
        notificationManager =
            application.applicationContext.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager

        // Oreo 이상 버전에서는 내가 원하는 알림 타입을 세팅하기 위해,
        // NotificationChannel을 생성하여 Manager가 생성하도록 한다.
        // 이름은 설정화면에서 사용자에게 보여진다.
        // 따로 Description을 설정하지 않아도 정상적으로 알림이 생성된다.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating an existing channel again keeps the user's settings, but the check skips
            // that call.
            if (notificationManager.getNotificationChannel("ralrovel_notification") == null) {

                val notificationChannel = NotificationChannel(
                    "ralrovel_notification",
                    "Paperdock",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }


}
