/*
 * Holds one ReqQuestionAnalysis, and each invocation sends that same request through
 * repository.api.questionAnalysis, returning its result.
 */
package app.data

import app.response.ReqQuestionAnalysis

/**
 * [문항 분석 조회서버 요청]
 */
internal class GetQuestionAnalysis
constructor(
    private val repository: CommonRepository,
    private val request: ReqQuestionAnalysis
) {
    suspend operator fun invoke() = repository.api.questionAnalysis(
       request
    )
}
