package com.ralrovel.eduzoneviewer.ui.viewmodels

import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.coroutines.GetAnalysisDataCoroutine
import app.base.viewmodel.BaseViewModel
import app.common.SingleEventLiveData
import app.data.CommonRepository
import app.response.QuestionAnalysisResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class QuestionAnalysisViewModel @Inject constructor(internal val repository: CommonRepository): BaseViewModel()
{
    var analysisLiveData = SingleEventLiveData<QuestionAnalysisResponse>()
    /**
     * Null until a question has been loaded.
     */
    var question: QuestionAnalysisResponse? = null
    /**
     * Holds TextView references, so they must be released with their view to avoid keeping a
     * destroyed layout alive.
     */
    val textViews = ArrayList<TextView>()

    /**
     * Asks the server for the paper's analysis (`questionAnalysis`) with the launcher's paper
     * number and tx code; the answer arrives on [analysisLiveData] and in [question]. Failures go
     * to [errors] like every other call.
     */
    fun loadAnalysis(exPaprNo: String, txCode: String) {
        viewModelScope.launchApiCall { GetAnalysisDataCoroutine(exPaprNo, txCode, this@QuestionAnalysisViewModel)() }
    }
}
