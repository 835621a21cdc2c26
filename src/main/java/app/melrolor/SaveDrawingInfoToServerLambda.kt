/*
 * A suspend function object that saves one page's strokes. It calls repository.api.saveDrawingInfo
 * with the request given at construction.
 */
package app.melrolor

import app.response.DrawingInfoRequest
import app.response.ResDrawingInfo
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawingInfoRepository

/**
 * The upload of one page's strokes, handed to the draw controller's dispatcher so that HTTP
 * errors come back as HttpExceptionWithBody.
 */
class SaveDrawingInfoToServerLambda(
    private val repository: DrawingInfoRepository,
    private val request: DrawingInfoRequest
) : suspend () -> ResDrawingInfo {
    /**
     * Calls the API directly; any HttpException wrapping is left to whoever runs this lambda.
     */
    override suspend fun invoke(): ResDrawingInfo = repository.api.saveDrawingInfo(request)
}
