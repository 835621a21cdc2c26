package app.data

/**
 * [CID 생성 서버 요청]
 */
internal class RequestCreateCid
constructor(
    private val repository: CommonRepository
) {
    // Thin wrapper; each invoke requests a new CID from the server.
    suspend operator fun invoke() = repository.api.createCid()
}
