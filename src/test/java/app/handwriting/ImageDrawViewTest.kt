/*
 * Drives `ImageDrawView` with synthetic touch events on a 300 × 300 view holding a blank bitmap,
 * in hand and region mode, and records undo and redo states through its callback. The paint passed
 * to `setDrawPaint` switches between drawing and the stroke eraser. Each test counts strokes
 * through `getDrawPath`. Together they cover erasing, undo, redo, erase-all as one history entry,
 * redo being cleared by a new gesture, gestures outside the canvas and `setDrawPath` replacing
 * earlier strokes.
 */
package app.handwriting

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View.MeasureSpec
import app.melrolor.DrawPath
import app.melrolor.RecordingPath
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawPaint
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.ImageDrawView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Handwriting: strokes, the stroke eraser, undo/redo and erase all on the draw view. */
@RunWith(RobolectricTestRunner::class)
class ImageDrawViewTest {
    /**
     * Changed only by the callback, so these hold the last state the view reported.
     */
    private var undoEnabled = false
    private var redoEnabled = false

    /**
     * The view is measured and laid out at 300 px square, matching the bitmap loaded into it.
     */
    private val view = ImageDrawView(RuntimeEnvironment.getApplication(), null).apply {
        val spec = MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY)
        measure(spec, spec)
        layout(0, 0, 300, 300)
        loadBitmap(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888), 300, 300, false)
        setDrawPath(null)
        // Hand mode: a finger draws (without it only a stylus does).
        setHandMode(true)
        setRegionMode(true)
        setDrawPaint(DrawPaint(mode = 1, type = 1))
        setOnDoCallback(object : ImageDrawView.UndoRedoCallback {
            override fun setUndoEnabled(enabled: Boolean) { undoEnabled = enabled }
            override fun setRedoEnabled(enabled: Boolean) { redoEnabled = enabled }
        })
    }

    /**
     * Takes x,y pairs: the first is sent as DOWN, the last as UP and any between as MOVE. For
     * example, six floats give DOWN, MOVE, UP. With a single pair the size minus two is 0, so only
     * a DOWN is sent.
     */
    private fun swipe(vararg xy: Float) {
        val last = xy.size - 2
        for (i in 0..last step 2) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; last -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            view.onTouchEvent(MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0))
        }
    }

    private fun strokes() = view.getDrawPath().size

    @Test
    fun strokesEraseUndoAndRedo() {
        // The first stroke runs diagonally from (30,30) to (150,150); the second runs along y =
        // 250 from x = 200 to 280.
        swipe(30f, 30f, 60f, 60f, 90f, 90f, 120f, 120f, 150f, 150f, 150f, 150f)
        swipe(200f, 250f, 240f, 250f, 280f, 250f, 280f, 250f)
        assertEquals(2, strokes())
        assertEquals(true to false, undoEnabled to redoEnabled)

        // The stroke eraser takes whole strokes it crosses, the other stays.
        view.setDrawPaint(DrawPaint(mode = 1, type = 3, eraserOption = DrawPaint.EraserOption(0, 40f)))
        // This short swipe at about (90,90) lies on the diagonal stroke and far from the y = 250
        // line, so one stroke remains.
        swipe(90f, 90f, 92f, 92f, 92f, 92f)
        assertEquals(1, strokes())

        // Undo brings back the erased stroke and enables redo.
        view.undo()
        assertEquals(2, strokes())
        assertEquals(true to true, undoEnabled to redoEnabled)
        view.redo()
        assertEquals(1, strokes())

        // Erase all is one undo entry; a new gesture clears what could be redone.
        view.eraseAll()
        assertEquals(0, strokes())
        // Undoing erase-all restores the single stroke left before it.
        view.undo()
        assertEquals(1, strokes())
        view.setDrawPaint(DrawPaint(mode = 1, type = 2))
        swipe(30f, 200f, 100f, 200f, 100f, 200f)
        assertEquals(2, strokes())
        assertEquals(false, redoEnabled)

        // Undoing every gesture empties the page and disables undo.
        repeat(4) { view.undo() }
        assertEquals(0, strokes())
        assertEquals(false, undoEnabled)
    }

    @Test
    fun gestureOutsideTheCanvasLeavesNothingToUndo() {
        // Every point is negative, so the whole gesture lies outside the canvas.
        swipe(-50f, -50f, -20f, -20f, -10f, -10f)
        assertEquals(0, strokes())
        assertEquals(false, undoEnabled)
    }

    @Test
    fun eraserStartedOutsideTheCanvasErasesTheStrokeItCrosses() {
        swipe(30f, 90f, 60f, 90f, 90f, 90f, 90f, 90f)
        view.setDrawPaint(DrawPaint(mode = 1, type = 3, eraserOption = DrawPaint.EraserOption(0, 40f)))
        // The eraser starts at x = −20, outside the canvas, then crosses the y = 90 stroke between
        // x = 30 and 90.
        swipe(-20f, 90f, 10f, 90f, 40f, 90f, 60f, 90f, 60f, 90f)
        assertEquals(0, strokes())
    }

    @Test
    fun eraserTakesTheStrokeOfTheLastLoadedPage() {
        // Builds a horizontal stroke across x = 30 to 270 at the given height.
        fun line(y: Float) = DrawPath(DrawPaint(mode = 1, type = 1), RecordingPath().apply { moveTo(30f, y); lineTo(270f, y) }, false)
        view.setDrawPath(arrayListOf(line(50f)))
        view.setDrawPath(arrayListOf(line(250f)))
        view.setDrawPaint(DrawPaint(mode = 1, type = 3, eraserOption = DrawPaint.EraserOption(0, 40f)))
        // The eraser crosses only y = 250, so the zero count shows that the y = 50 stroke from the
        // earlier call is no longer held.
        swipe(150f, 250f, 152f, 250f, 152f, 250f)
        assertEquals(0, strokes())
    }
}
