/*
 * Sends tracking logs through the injected tracker API, with each call wrapped by the shared
 * RequestDispatcher.
 */
package app.melrolor

import app.exam.NetworkApi
import app.network.RequestDispatcher
import exam.model.TrackingEvent
import javax.inject.Inject
import javax.inject.Named

/**
 * Sends tracking events; the graph gives it the NetworkApi bound to the tracker Retrofit.
 */
class TrackerRepository @Inject constructor(
    @Named("TrackerAPI") val api: NetworkApi,
    val dispatcher: RequestDispatcher,
) {
    /**
     * An HTTP failure reaches the caller in the form the dispatcher gives it, not as a raw
     * HttpException.
     */
    suspend fun sendAppLog(event: TrackingEvent) = dispatcher.dispatch { api.sendTrackingLog(event) }
}
