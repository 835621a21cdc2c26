package app.coroutines

import app.data.RequestPmStatus
import com.ralrovel.eduzoneviewer.ui.viewmodels.BaseActivityViewModel

/**
 * Runs the status request through the common repository's cache; any failure propagates to the caller.
 */
suspend fun BaseActivityViewModel.requestPmStatus() {
    repository.cache.execute(RequestPmStatus(repository)::invoke)
}
