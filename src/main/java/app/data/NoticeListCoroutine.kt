/*
 * Sends the held notice-list request through the setting API when invoked.
 */
package app.data

import app.response.NoticeRequest

class NoticeListCoroutine(val repository: SettingRepository, val data: NoticeRequest) {

    suspend operator fun invoke() = repository.api.noticeList(data)
}
