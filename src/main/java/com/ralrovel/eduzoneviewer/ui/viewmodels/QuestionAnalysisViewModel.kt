package com.ralrovel.eduzoneviewer.ui.viewmodels

import android.widget.TextView
import app.base.viewmodel.BaseViewModel
import app.common.SingleEventLiveData
import app.data.CommonRepository
import app.response.QuestionAnalysisResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class QuestionAnalysisViewModel @Inject constructor(private val repository: CommonRepository): BaseViewModel()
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
}
