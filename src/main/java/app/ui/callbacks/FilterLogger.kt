package app.ui.callbacks

/**
 * Receives the selected filter values (date, grade, subject code, menu code).
 */
object FilterLogger : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        // Destructuring needs at least four items; a shorter list throws. The values are not used.
        val (selectedDate, grade, subjCode, menuCD) = list
    }
}
