package app.data

/**
 * [이용권 정보 조회서버 요청]
 */
internal class RequestTicketData
constructor(
    private val repository: SettingRepository
) {
    // Thin wrapper; each invoke performs a fresh ticket data call.
    suspend operator fun invoke() = repository.api.ticketData()
}
