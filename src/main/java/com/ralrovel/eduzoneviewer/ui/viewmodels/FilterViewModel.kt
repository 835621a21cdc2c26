package com.ralrovel.eduzoneviewer.ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.coroutines.filterValueRequest
import app.common.SingleEventLiveData
import app.data.SearchRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.response.ResFilter
import javax.inject.Inject

@HiltViewModel
class FilterViewModel @Inject constructor(internal val filterStore: SearchRepository) : BaseViewModel() {
    /**
     * This is exposed directly with no private mutable counterpart, so callers can post to it.
     */
    val filterState: SingleEventLiveData<ResFilter> = SingleEventLiveData()

    /**
     * Loads the filter lists (`filterValue`). The codes are the screen's preselection; the server
     * sends every list whole, so they are not part of the request.
     */
    @Suppress("UNUSED_PARAMETER")
    fun loadFilters(grade: String, subjectCode: String, menuCode: String) {
        viewModelScope.launchApiCall { filterValueRequest(this@FilterViewModel) }
    }

}
