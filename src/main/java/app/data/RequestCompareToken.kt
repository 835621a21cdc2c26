/*
 * Holds one CompareTokenRequest and sends it through repository.api.compareToken each time it is
 * invoked.
 */
package app.data

import app.response.CompareTokenRequest

/**
 * [토큰 비교 서버 요청]
 */
internal class RequestCompareToken
constructor(
    private val repository: CommonRepository,
    private val request: CompareTokenRequest,
) {
    suspend operator fun invoke() = repository.api.compareToken(
        request
    )
}
