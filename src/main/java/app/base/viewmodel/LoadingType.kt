package app.base.viewmodel

/**
 * Selects which LoadingEvent pair startLoading and stopLoading post.
 */
sealed class LoadingType {
    data object Overlay : LoadingType()
    data object Fullscreen : LoadingType()
    data object Background : LoadingType()
    /** Runs without any loading indicator. */
    data object None : LoadingType()
}
