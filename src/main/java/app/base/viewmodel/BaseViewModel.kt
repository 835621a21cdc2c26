/*
 * Runs coroutine work with loading indicators and turns failures into error events for observers.
 * Both launchers post a start event, run the block, post a stop event in a finally block, and send
 * any uncaught exception through a CoroutineExceptionHandler into handleError. handleError either
 * lets a caller's errorHandler take the exception or converts it into a ResError posted on errors.
 * The Boolean in each loading event is true when launchApiCall or the helper functions sent it,
 * and false when launchWithLoading did.
 */
package app.base.viewmodel

import androidx.lifecycle.ViewModel
import app.common.SingleEventLiveData
import app.data.msg
import app.response.ResError
import com.ralrovel.eduzoneviewer.modules.HttpExceptionWithBody
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

open class BaseViewModel : ViewModel() {


    /**
     * Background posts BackgroundLoading for both start and stop, and None matches no branch in
     * startLoading or stopLoading, so it posts nothing.
     */
    val loadingEvents = SingleEventLiveData<Pair<LoadingEvent,Boolean>>()
    val errors = SingleEventLiveData<ResError>()

    fun CoroutineScope.launchApiCall(
        loadingType: LoadingType = LoadingType.Fullscreen,
        tag: String? = null,
        onFailure: (() -> Unit)? = null,
        errorHandler: ((Throwable) -> Boolean)? = null,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Kotlin does not pass cancellations to this handler. The finally block has already posted
        // a stop by the time this runs, so observers may see two stop events.
        val handler = CoroutineExceptionHandler { _, exception ->
            stopLoading(loadingType,true)
            exception.printStackTrace()
            handleError(exception,tag, errorHandler)
            // onFailure runs after the error has been posted, or after errorHandler has taken it.
            onFailure?.invoke()
        }


        launch(handler) {
            startLoading(loadingType,true)
            try {

                block()

            } finally {
                // Runs on success, failure and cancellation alike, so the indicator never stays
                // up.
                stopLoading(loadingType,true)

            }
        }
    }

    /**
     * Same flow as launchApiCall, but it has no errorHandler or onFailure hook, logs the message,
     * and marks its events with false.
     */
    fun CoroutineScope.launchWithLoading(
        loadingType: LoadingType,
        tag: String?,
        block: suspend CoroutineScope.() -> Unit
    ) {
        val handler = CoroutineExceptionHandler { _, exception ->
            stopLoading(loadingType,false)
            msg("launchWithLoading Exception : ${exception.message}")
            exception.printStackTrace()
            handleError(exception,tag, null)
        }

        launch(handler) {
            startLoading(loadingType,false)
            try {

                block()

            } finally {
                stopLoading(loadingType,false)
            }
        }
    }

    fun startLoading(type: LoadingType,launchApi:Boolean) {
        if (type == LoadingType.Fullscreen) loadingEvents.postValue(Pair(LoadingEvent.FullscreenStart,launchApi))
        else if (type == LoadingType.Overlay) loadingEvents.postValue(Pair(LoadingEvent.OverlayStart,launchApi))
        else if (type == LoadingType.Background) loadingEvents.postValue(Pair(LoadingEvent.BackgroundLoading,launchApi))
    }

    fun stopLoading(type: LoadingType, launchApi: Boolean) {
        if (type == LoadingType.Fullscreen) loadingEvents.postValue(Pair(LoadingEvent.FullscreenStop,launchApi))
        else if (type == LoadingType.Overlay) loadingEvents.postValue(Pair(LoadingEvent.OverlayStop,launchApi))
        else if (type == LoadingType.Background) loadingEvents.postValue(Pair(LoadingEvent.BackgroundLoading,launchApi))
    }


    /**
     * Errors are posted with postValue, so observers get them on the main thread even when this
     * runs on a worker.
     */
    open fun handleError(exception: Throwable, tag: String?, errorHandler: ((Throwable) -> Boolean)?) {
        // A null errorHandler counts as not handled. A handler that returns true skips all default
        // posting.
        val isHandled = errorHandler?.invoke(exception) ?: false
        if (!isHandled) {
            val writer = StringWriter()
            exception.printStackTrace(PrintWriter(writer))
            val reason = writer.toString()

            msg("exception reason : $reason")

            // The body is expected to be a JSON ResError. If its responseCode is 401 the tag is
            // replaced with AUTHORIZATION_CHANGED_TAG, and 500 gives UNEXPECTED_SERVER_ERROR_TAG.
            // A null code counts as 0 and keeps the caller's tag.
            if (exception is HttpExceptionWithBody) {
                val errorJson = exception.body
                try {
                    // A null or empty body posts no error at all.
                    if (!(errorJson.isNullOrEmpty())) {
                        val resError = Gson()
                            .fromJson(errorJson, ResError::class.java)
                        if (resError.responseCode?.toInt() ?: 0 == 401) {
                            resError.apiTag = "AUTHORIZATION_CHANGED_TAG"
                        } else if (resError.responseCode?.toInt() ?: 0 == 500) {
                            resError.apiTag = "UNEXPECTED_SERVER_ERROR_TAG"
                        } else {
                            resError.apiTag = tag
                        }
                        // Rebuilds the error so that its first field holds the numeric code, for
                        // example 401 from responseCode "401".
                        errors.postValue(
                            ResError(
                                resError.responseCode?.toInt() ?: 0,
                                resError.responseCode,
                                resError.responseMessage,
                                resError.goUrl,
                                resError.apiTag
                            )
                        )

                    }
                } catch (e: Exception) {
                    // Any parse or conversion failure still posts an error that carries only the
                    // caller's tag.
                    errors.postValue(ResError(apiTag = tag))
                }
            // Client-side error codes: 600 timeout, 601 unknown host, 602 no connection, 603 other
            } else if (exception is SocketTimeoutException)
                postError(600, tag)
            else if (exception is UnknownHostException)
                postError(601, tag)
            else if (exception is ConnectException)
                postError(602, tag)
            else if (exception is Exception)
                // Catches every other Exception. A Throwable that is not an Exception, such as an
                // Error, posts nothing.
                postError(603, tag)

        }
    }


    /**
     * All other ResError fields keep their defaults, so observers get only the code and the tag.
     */
    private fun postError(
        code: Int,
        tag: String?,
    ) = errors.postValue(
        ResError(
            code,
            apiTag = tag
        )
    )

}
