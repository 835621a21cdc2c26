/*
 * Each function returns shouldShowRequestPermissionRationale for the permission: true when an
 * earlier request was denied and the system still lets the app ask again.
 */
package app.app.permission

import android.app.Activity

/**
 * Whether a denied permission may still be asked for again, by API level as the splash splits it.
 */
object PermissionChecks {
    fun isDeniedApi32(activity: Activity, permission: String) =
        activity.shouldShowRequestPermissionRationale(permission)

    fun isDeniedApi31(activity: Activity, permission: String) =
        activity.shouldShowRequestPermissionRationale(permission)

    fun isDeniedLegacy(activity: Activity, permission: String) =
        activity.shouldShowRequestPermissionRationale(permission)
}
