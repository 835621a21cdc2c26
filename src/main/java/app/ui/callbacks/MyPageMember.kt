package app.ui.callbacks

/*
 * The signed-in member as My page last loaded it (MyActivityDataHandler writes both from `mine`).
 * Kept at file level so the values outlive the activity; empty until My page has loaded a member.
 */

/** The member's user id, as text. */
var userId: String = ""

/** The member's group ("A" is an associate member). */
var memGroup: String = ""
