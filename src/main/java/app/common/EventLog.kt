/*
 * Mutable analytics record: event name, screen name and ordered key-value pairs.
 */
package app.common

data class EventLog(
    var eventName: String? = null,
    var screenName: String? = null,
    var events: ArrayList<Pair<String, String>> = arrayListOf()
)
