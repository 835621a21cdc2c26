package com.ralrovel.eduzoneviewer.ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.DrawInfoExceptionHandler
import app.base.viewmodel.LoadingType
import app.common.SingleEventLiveData
import app.coroutines.SaveDrawInfoCoroutine
import app.coroutines.ViewDrawExceptionRetry
import app.coroutines.ViewDrawServerDrawInfo
import app.melrolor.DrawPath
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawingInfoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * Holds the draw paths and drawing flag for a draw fragment, with an event for passing the paths
 * on.
 */
@HiltViewModel
class ViewDrawFragmentViewModel @Inject constructor(val drawController: DrawingInfoRepository): BaseViewModel()
{
    internal val drawPathsLiveData = SingleEventLiveData<ArrayList<DrawPath>>()

    /**
     * Null until a page's drawing is loaded or saved, and after a database read that found none.
     */
    var drawPaths: ArrayList<DrawPath>? = null

    var isDrawing = false

    /** Whether the page has a gesture to undo (kept by the draw view). */
    var canUndo = false

    /**
     * Loads a page's strokes from the server (coordinates scaled to [canvasSize]); when that fails
     * the copy stored in Room is read instead. The result arrives in [drawPathsLiveData].
     */
    fun loadDrawInfo(exPaprNo: Long, paprType: String, page: Int, canvasSize: Int, examRound: String) {
        viewModelScope.launchApiCall(
            LoadingType.Background,
            "loadServerDrawInfo",
            ViewDrawExceptionRetry(this, exPaprNo, paprType, page, canvasSize)
        ) { ViewDrawServerDrawInfo(this@ViewDrawFragmentViewModel, exPaprNo, paprType, page, canvasSize, examRound).run() }
    }

    /**
     * Uploads a page's strokes as a DrawingInfoRequest. It is called on pause, so the upload is
     * not cancelled when the view model's scope ends; failures report under "saveDrawInfo".
     */
    fun saveDrawInfo(
        exPaprNo: Long,
        paprType: String,
        page: Int,
        canvasSize: Int,
        device: String,
        paths: List<DrawPath>?,
        examRound: String
    ) {
        viewModelScope.launch(NonCancellable + DrawInfoExceptionHandler(this, LoadingType.Background, null)) {
            startLoading(LoadingType.Background, false)
            try {
                SaveDrawInfoCoroutine(this@ViewDrawFragmentViewModel, exPaprNo, paprType, page, canvasSize, device, paths, examRound)()
            } finally {
                stopLoading(LoadingType.Background, false)
            }
        }
    }

    /** [launchWithLoading] for callers outside the view model, which name the scope. */
    @JvmName("launchWithLoadingIn") // the member extension has the same JVM signature
    fun launchWithLoading(scope: CoroutineScope, loadingType: LoadingType, tag: String?, block: suspend CoroutineScope.() -> Unit) =
        scope.launchWithLoading(loadingType, tag, block)
}
