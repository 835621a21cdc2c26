package com.ralrovel.eduzoneviewer.ui.viewmodels

import app.base.viewmodel.BaseViewModel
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

}
