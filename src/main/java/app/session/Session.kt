/**
 * In-memory copies of the signed-in session, reset by AuthPrefs.clearPreferences so readers see
 * the logged-out state at once.
 */
package app.session

/** Access token of the current session ("" when signed out). */
var sAccessToken: String = ""

/** Refresh token of the current session ("" when signed out). */
var sRefreshToken: String = ""

/** How the user signed in (0: not signed in). */
var sLoginType: Int = 0
