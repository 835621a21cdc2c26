package app.data

/**
 * [이용권 상태 조회서버 요청]
 */
internal class RequestTicketStatus
constructor(
    private val repository: SettingRepository
) {
    // Thin wrapper; each invoke performs a fresh ticket status call.
    suspend operator fun invoke() = repository.api.ticketStatus()
}
