/*
 * Asks for several permissions at once and reports each one's grant state as a map.
 * getSynchronousResult is checked first: an empty request, or one whose permissions are all
 * already granted, is answered without starting anything. Otherwise createIntent packs the names
 * into a request intent, and parseResult later pairs the returned names with their grant codes.
 */
package activityresult

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.content.Context

/**
 *  여러 권한을 한 번에 요청하고, 권한별 허용 여부를 Map으로 돌려주는 ActivityResultContract.
 */
class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: Context, input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty array short-circuits to an empty map, so no request is launched.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }
        val allGranted = input.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED
        }
        // null means at least one permission is still missing and the caller has to launch
        // createIntent; a partly granted set is never answered here.
        if (!allGranted) {
            return null
        }
        return SynchronousResult(input.associateWith { true })
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
        // A cancelled or failed request yields an empty map, not a map of false values.
        if (resultCode != Activity.RESULT_OK) {
            return emptyMap()
        }
        intent ?: return emptyMap()

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) {
            return emptyMap()
        }
        // Names and codes are paired by position, and zip stops at the shorter array. For example
        // ["A","B"] with [PERMISSION_GRANTED, PERMISSION_DENIED] gives {A=true, B=false}.
        // filterNotNull runs before zip, so a null name shifts every later code one place.
        return permissions.filterNotNull().zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED }).toMap()
    }

}
