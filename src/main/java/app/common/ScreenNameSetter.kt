/*
 * Callback that stamps a fixed screen name onto any EventLog it receives.
 */
package app.common

class ScreenNameSetter(private val screenName: String) : (EventLog) -> Unit {
    override fun invoke(eventLog: EventLog) {
        eventLog.screenName = screenName
    }
}
