/*
 * Holds one ReqReadStatus and sends it through SettingRepository's api.readStatus on each
 * invocation.
 */
package app.data

import app.response.ReqReadStatus

/**
 * [읽음상태 조회서버 요청]
 */
internal class RequestReadStatus
constructor(
    private val repository: SettingRepository,
    private val request: ReqReadStatus
) {
    suspend operator fun invoke() = repository.api.readStatus(
        request
    )
}
