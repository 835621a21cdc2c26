package app.coroutines

import app.data.RequestPmStatus
import com.ralrovel.eduzoneviewer.ui.viewmodels.BaseActivityViewModel

/**
 * Runs the status request through the tracker's cache; any failure propagates to the caller.
 */
suspend fun BaseActivityViewModel.requestPmStatus() {
    tracker.cache.execute(RequestPmStatus(tracker))
}
