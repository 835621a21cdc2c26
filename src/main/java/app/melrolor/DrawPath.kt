package app.melrolor

import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawPaint

/**
 * One stroke on a page: the tool settings it was drawn with, its recorded path, and whether the
 * eraser has removed it ([isErase] strokes stay in the list so indices keep their places).
 */
class DrawPath(val drawPaint: DrawPaint, val path: RecordingPath, var isErase: Boolean)
