package app.data

/**
 * [웹뷰 URL 조회서버 요청]
 */
internal class GetWebViewUrl
constructor(
    private val repository: CommonRepository
) {
    // Thin wrapper; each invoke performs a fresh web view URL call.
    suspend operator fun invoke() = repository.api.webViewUrl()
}
