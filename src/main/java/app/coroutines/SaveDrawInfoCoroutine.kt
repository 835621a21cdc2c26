/*
 * Builds a DrawingInfoRequest from one page's strokes and hands it to the draw controller's
 * dispatcher for saving. Erase strokes are dropped, and each kept stroke gets its points scaled by
 * page width, a tool type, a color string and a size index.
 */
package app.coroutines

import app.melrolor.DrawPath
import app.melrolor.SaveDrawingInfoToServerLambda
import app.response.DrawingInfoRequest
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawingInfoRepository
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewDrawFragmentViewModel

class SaveDrawInfoCoroutine(
    private val viewModel: ViewDrawFragmentViewModel,
    private val timestamp : Long,
    private val title : String,
    private val pageIndex : Int,
    private val pageWidth : Int,
    private val description : String,
    private val strokes : List<DrawPath>?,
    private val note : String
) {
    suspend operator fun invoke() {
        val drawController = viewModel.drawController
        val stNotes = strokes
        // Both x and y are divided by the page width, so a point at x=540 on a 1080-wide page
        // becomes 5000.
        val wPage = pageWidth.toFloat()
        var i = 0
        val imax = stNotes?.size ?: 0

        val result = arrayListOf<DrawingInfoRequest.Stroke>()
        while(i < imax) {
            // imax is 0 when strokes is null, so the !! is reached only with a non-null list.
            val dp = stNotes!![i]
            if(!dp.isErase) { // 지우기정보는 제외
                val dpOpts = dp.drawPaint
                val path2 = arrayListOf<DrawingInfoRequest.Stroke.Path2>()
                for (p in dp.path.points) {
                    path2.add(
                        DrawingInfoRequest.Stroke.Path2(
                            (p.x / wPage * 10000f).toInt(),
                            (p.y / wPage * 10000f).toInt()
                        )
                    )
                }

                // 도구 종류: 1 펜, 2 마커, 3 지우개
                val dtype = when (dpOpts.type) {
                    // Tool types 1 to 3 become 0 to 2, eraser mode 1 gives 3 instead, and any
                    // other type gives 0.
                    1 -> 0
                    2 -> 1
                    3 -> if (dpOpts.eraserOption.mode == 1) 3 else 2
                    else -> 0
                }

                // Only pen and marker get a color, masked to its low 24 bits so that alpha is
                // dropped; for example, 0xFF00FF00 gives #00FF00.
                val color: String = when (dpOpts.type) {
                    2 -> {
                        "#%06X".format(dpOpts.markerOption.color and 0xffffff)
                    }
                    1 -> {
                        "#%06X".format(dpOpts.penOption.color and 0xffffff)
                    }
                    else -> ""
                }

                // Pen and marker widths go through indexOfStrokeWidth, eraser widths must match
                // exactly 70f or 100f or else give 0, and unknown types give 1.
                val size = when (dpOpts.type) {
                    1 -> {
                        DrawingInfoRepository.indexOfStrokeWidth(dpOpts.penOption.width)
                    }
                    2 -> {
                        DrawingInfoRepository.indexOfStrokeWidth(dpOpts.markerOption.width)
                    }
                    3 -> {
                        when (dpOpts.eraserOption.width) {
                            70f -> 1 // 지우개 중
                            100f -> 2 // 지우개 대
                            else -> 0
                        }
                    }
                    else -> 1
                }

                // index is the position in the full stroke list, so dropped erase strokes leave
                // gaps in the numbering.
                result.add(
                    DrawingInfoRequest.Stroke(
                        index = i,
                        type = dtype,
                        color = color,
                        size = size,
                        paths = path2
                    )
                )
            }

            ++i
        }

        // The timestamp is sent as exPaprNo, the title as paprType and the note as examRound,
        // while version is always null.
        val request = DrawingInfoRequest(
            exPaprNo = timestamp,
            paprType = title,
            page = pageIndex,
            version = null,
            device = description,
            strokes = result,
            examRound = note
        )

        drawController.dispatcher.launch(
            SaveDrawingInfoToServerLambda(
                drawController, request
            )
        )
    }
}
