package tracking

import app.route.RouteTable
import exam.model.TrackingEvent
import exam.model.ViewerTracking

/**
 * The viewer's door to tracking events: builds them with the application's [RouteTable] and names
 * the viewer's event kinds.
 */
object TrackingManager {

    /** The shared instance under the name the viewer uses. */
    val INSTANCE: TrackingManager get() = this

    /** An event of [type] ("Event", "View") for the screen [key], with the viewer's [data]. */
    fun createEvent(type: String, key: String, data: ViewerTracking? = null): TrackingEvent =
        (RouteTable.instance ?: throw IllegalStateException("RouteTable not set")).buildRequest(type, key, data)

    /**
     * The viewer event code: 0 drawing saved, 1 question or page moved, 2 printed, 3 paper opened,
     * 4 viewer left.
     */
    @JvmStatic
    fun eventName(type: Int): String = when (type) {
        0 -> "VIEWER_PENCIL"
        1 -> "VIEWER_MOVE"
        2 -> "VIEWER_PRINT"
        3 -> "VIEWER_OPEN"
        4 -> "VIEWER_CLOSE"
        else -> ""
    }
}
