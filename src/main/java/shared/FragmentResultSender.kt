package shared

/**
 * The school picked in the school search during this session. Web pages opened later send it as
 * `scl_id` in place of the signed-in user's own school; 0 means none was picked. The web page
 * screen that picked it resets it when it closes.
 */
object FragmentResultSender {
    @JvmField
    var schoolId = 0
}
