/*
 * Events posted on loadingEvents. Overlay and fullscreen loading have separate start and stop
 * events, while background loading uses one event for both.
 */
package app.base.viewmodel

sealed class LoadingEvent {
    data object OverlayStart : LoadingEvent()
    data object FullscreenStart : LoadingEvent()
    data object BackgroundLoading : LoadingEvent()
    data object OverlayStop : LoadingEvent()
    data object FullscreenStop : LoadingEvent()
}
