/*
 * Sends the held push-status request through the setting API when invoked.
 */
package app.data

import app.response.ReqPushStatus

class PushStatusCoroutine(val repository: SettingRepository, val data: ReqPushStatus) {

    suspend operator fun invoke() = repository.api.pushStatus(data)
}
