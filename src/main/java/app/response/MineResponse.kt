package app.response

/** The callers' name for the member-info reply [ResMine]. */
typealias MineResponse = ResMine
