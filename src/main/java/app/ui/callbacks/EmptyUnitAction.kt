package app.ui.callbacks

/** 아무 동작도 하지 않는 콜백. */
object EmptyUnitAction : (() -> Unit) {
    /**
     * Placeholder for callbacks that must be supplied but should do nothing.
     */
    override fun invoke() = Unit
}
