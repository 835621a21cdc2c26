package ui.fragments

import android.graphics.Bitmap
import app.common.asDialogFragmentManager
import app.common.dismissLoading
import app.common.showLoadingDialog
import app.melrolor.DrawPath
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawPaint
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.ImageDrawView

// The viewer's states as the page's draw fragment applies them to its ImageDrawView.

/** Undo and redo availability goes to the viewer's buttons through its view model. */
class DoCallback(private val fragment: PdfEditorFragment) : ImageDrawView.UndoRedoCallback {
    override fun setUndoEnabled(enabled: Boolean) {
        fragment.viewerViewModel.dialogState.value = enabled
    }

    override fun setRedoEnabled(enabled: Boolean) {
        fragment.viewerViewModel.darkModeState.value = enabled
    }
}

/** Page loading shows the loading overlay. */
class LoadingStateHandler(private val fragment: PdfEditorFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) showLoadingDialog(fragment.asDialogFragmentManager()) else dismissLoading(fragment.asDialogFragmentManager())
    }
}

/**
 * A rendered page: only this fragment's page is taken. The bitmap is shown at its own size, then
 * the page's strokes are loaded for that canvas width.
 */
class PageBitmapStateHandler(private val fragment: PdfEditorFragment) : (Pair<Int, Bitmap>) -> Unit {
    override fun invoke(page: Pair<Int, Bitmap>) {
        val (index, bitmap) = page
        if (index != fragment.page) return
        fragment.cachedBitmap = bitmap
        fragment.binding.drawView.loadBitmap(bitmap, bitmap.width, bitmap.height, fragment.viewerViewModel.viewMode != 300)
        fragment.loadDrawInfo(bitmap.width)
    }
}

/** Tool, colour and width; mode 1 is hand mode, mode 0 turns drawing off. */
class PaintStateHandler(private val fragment: PdfEditorFragment) : (DrawPaint) -> Unit {
    override fun invoke(paint: DrawPaint) {
        val drawView = fragment.binding.drawView
        drawView.setDrawPaint(paint)
        drawView.setHandMode(paint.mode == 1)
        drawView.setRegionMode(paint.mode != 0)
    }
}

/** The viewer's redo button sends true, its undo button false. */
class ToolStateHandler(private val fragment: PdfEditorFragment) : (Boolean) -> Unit {
    override fun invoke(redo: Boolean) {
        if (redo) fragment.binding.drawView.redo() else fragment.binding.drawView.undo()
    }
}

/** The viewer's erase-all button. */
class DrawEventStateHandler(private val fragment: PdfEditorFragment) : (Unit) -> Unit {
    override fun invoke(event: Unit) = fragment.binding.drawView.eraseAll()
}

/** Strokes loaded from the server or Room. */
class DrawPathsStateHandler(private val fragment: PdfEditorFragment) : (ArrayList<DrawPath>) -> Unit {
    override fun invoke(paths: ArrayList<DrawPath>) = fragment.binding.drawView.setDrawPath(paths)
}

/** Drawing switched on or off from the viewer's toolbar. */
class DrawModeStateHandler(private val fragment: PdfEditorFragment) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) = fragment.binding.drawView.setRegionMode(on)
}
