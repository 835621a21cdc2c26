/*
 * Loads the drawing for one paper page and turns it into DrawPath objects. fetchDrawingPaths calls
 * the server through the request dispatcher, maps each stroke's tool code to a DrawPaint and
 * scales its points onto the canvas. readDrawingInfoFromDB reads the local record instead and
 * gives null when nothing usable is there. The companion converts between stroke size indexes and
 * widths.
 */
package com.ralrovel.eduzoneviewer.ui.customviews.melrolor

import android.graphics.Color
import app.melrolor.source.LocalDrawingSource as DrawingInfoLocalSource
import app.melrolor.source.RemoteDrawingSource as DrawingInfoRemoteSource
import app.melrolor.source.DrawingDispatcher as DrawingInfoStore
import app.melrolor.source.DrawingStore as PaperCache
import app.exam.NetworkApi
import app.network.RequestDispatcher
import app.melrolor.DrawPath
import app.melrolor.RecordingPath
import app.response.LoadDrawingInfoRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import exam.model.TempPaths
import javax.inject.Inject
import javax.inject.Named

class DrawingInfoRepository @Inject constructor(
    @Named("DotComAPI") val api: NetworkApi,
    private val localSource: DrawingInfoLocalSource,
    private val remoteSource: DrawingInfoRemoteSource,
    drawingStore: DrawingInfoStore,
    paperCache: PaperCache,
    val dispatcher: RequestDispatcher
) {

    suspend fun readDrawingInfoFromDB(
        exPaprNo: Long,
        answerMemberId: String,
        page: Int,
        canvasSize: Int
    ): ArrayList<DrawPath>? {
        remoteSource.dao.getVersion(exPaprNo, answerMemberId, page)
        try {
            // Null comes back for a missing record, for version 0, for null or empty data and for
            // any exception, which is printed first, so callers cannot tell these cases apart.
            val drawingInfo = localSource.dao.getDrawingInfo(exPaprNo, answerMemberId, page) ?: return null
            if (drawingInfo.version != 0 && !drawingInfo.data.isNullOrEmpty()) {
                val type = object : TypeToken<ArrayList<TempPaths>>() {}.type
                // Data is a Gson JSON array of TempPaths; an empty array skips the loop and
                // returns an empty list.
                val tempPaths: ArrayList<TempPaths> = Gson().fromJson(drawingInfo.data, type)
                val drawingPaths = ArrayList<DrawPath>()
                for (tempPath in tempPaths) {
                    val path = RecordingPath()
                    // stored paths are not converted; a non-empty list ends in the catch below
                    throw NullPointerException()
                }
                return drawingPaths
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    suspend fun fetchDrawingPaths(
        exPaprNo: Long,
        answerMemberId: String,
        page: Int,
        canvasWidthSize: Int,
        examRound: String
    ): Pair<Int, ArrayList<DrawPath>?> {
        val param = LoadDrawingInfoRequest(
            exPaprNo = exPaprNo,
            paprType = answerMemberId,
            page = page,
            examRound = examRound
        )
        // Nothing in this method catches exceptions, so a failing call, or a bad color string
        // passed to Color.parseColor below, reaches the caller.
        val res = dispatcher.dispatch {
            api.loadDrawingInfo(param)
        }
        val drawingPaths = ArrayList<DrawPath>();
        res.drawInfo.strokes?.forEach {
            val paint = DrawPaint(1)

            // Type 0 becomes pen paint type 1, type 1 becomes marker type 2, and types 2 and 3
            // both become eraser type 3 with mode 0 or 1; any other type keeps the paint as built
            // by DrawPaint(1).
            when(it.type) {
                0 -> {
                    paint.type = 1
                    paint.penOption = DrawPaint.PenOption(
                        color = Color.parseColor(it.color),
                        width =  strokeIndexOf(it.size),
                    )
                }
                1 -> {
                    paint.type = 2
                    paint.markerOption = DrawPaint.MarkerOption(
                        color = Color.parseColor(it.color),
                        width = strokeIndexOf(it.size),
                    )
                }
                2 -> {
                    paint.type = 3
                    paint.eraserOption = DrawPaint.EraserOption(
                        mode =  0,
                        width = when (it.size) {
                            1 -> 70f
                            2 -> 100f
                            else -> 40f
                        }
                    )
                }
                3 -> {
                    paint.type = 3
                    paint.eraserOption = DrawPaint.EraserOption(
                        mode =  1,
                        width = when (it.size) {
                            1 -> 70f
                            2 -> 100f
                            else -> 40f
                        }
                    )
                }
            }
            val path = RecordingPath()
            // Coordinates are fractions of 10000, and both axes scale by the canvas width, so x
            // 5000, y 2500 on a 1080 canvas gives 540, 270. The first point starts the path and
            // later points draw lines. A stroke with null points still adds an empty path.
            it.paths?.forEachIndexed { index, element ->
                if(index == 0)
                    path.moveTo(element.x / 10000f * canvasWidthSize, element.y / 10000f * canvasWidthSize)
                else
                    path.lineTo(element.x / 10000f * canvasWidthSize, element.y / 10000f * canvasWidthSize)
            }

            drawingPaths.add(DrawPath(paint, path, false))
        }
        // The list is never null here, despite the nullable type.
        return Pair(res.drawInfo.version, drawingPaths)
    }

    companion object {
        /**
         * Size indexes 0 to 4 map to widths 3, 5, 10, 15 and 20, and any other index gives 5, so 2
         * gives 10f.
         */
        @JvmStatic
        fun strokeIndexOf(size: Int): Float = when (size) {
            0 -> 3f
            1 -> 5f
            2 -> 10f
            3 -> 15f
            4 -> 20f
            else -> 5f
        }

        /**
         * Widths must match exactly as floats, so only the five table widths round-trip; any other
         * width, such as 4.9f, gives index 1.
         */
        @JvmStatic
        fun indexOfStrokeWidth(width: Float): Int = when (width) {
            3f -> 0
            5f -> 1
            10f -> 2
            15f -> 3
            20f -> 4
            else -> 1
        }
    }
}
