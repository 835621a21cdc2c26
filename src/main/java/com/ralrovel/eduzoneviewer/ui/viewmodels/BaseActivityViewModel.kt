/*
 * Lets callers send a tracking event and return at once, without waiting for the result.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.LoadingType
import app.data.CommonRepository
import app.melrolor.TrackerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import exam.model.TrackingEvent
import javax.inject.Inject

@HiltViewModel
class BaseActivityViewModel @Inject constructor(
    private val tracker: TrackerRepository,
    val repository: CommonRepository
) : BaseViewModel() {

    /**
     * Runs in viewModelScope, so the request is cancelled if the view model is cleared. The API
     * call goes through the tracker's own dispatcher.
     */
    fun sendTrackingLog(trackingInfo: TrackingEvent) {
        viewModelScope.launchApiCall(LoadingType.None, "sendTrackingLog") {
            tracker.dispatcher.dispatch { tracker.api.sendTrackingLog(trackingInfo) }
        }
    }
}
