/*
 * Fetches the analysis for one question and subject by running GetQuestionAnalysis through the
 * repository's cache launcher, then stores the result on the view model and publishes it to
 * analysisLiveData.
 */
package app.coroutines

import app.data.GetQuestionAnalysis
import app.response.ReqQuestionAnalysis
import com.ralrovel.eduzoneviewer.ui.viewmodels.QuestionAnalysisViewModel

class GetAnalysisDataCoroutine(
    private val questionNumber : String,
    private val subjectCode : String,
    private val viewModel : QuestionAnalysisViewModel
) {
    suspend operator fun invoke() {
        // An empty number or code returns without a request, and a non-numeric question number
        // makes toInt throw.
        if(questionNumber.isEmpty() || subjectCode.isEmpty()) return
        val request = ReqQuestionAnalysis(
            exPaprNo = questionNumber.toInt(),
            txCode = subjectCode
        )
        val repository = viewModel.repository
        val resAnalysisJson = repository.cache.launch(
            GetQuestionAnalysis(repository, request)::invoke
        )
        viewModel.question = resAnalysisJson
        viewModel.analysisLiveData.value = viewModel.question
    }
}
