package ui.fragments

import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.ImageDrawView

/**
 * The draw view's callbacks, all answered by the page's [PdfEditorFragment] ([target]): the view
 * reaches the fragment's view models through it.
 */
class DrawingListener(val target: PdfEditorFragment) : ImageDrawView.ChangeCallback, ImageDrawView.AlertCallback,
    ImageDrawView.TypeCallback, ImageDrawView.ModeCallback, ImageDrawView.DrawingCallback,
    ImageDrawView.NewDrawingCallback {

    /**
     * A touch on the page starts (true) or ends (false). Only a start marks the page as drawn
     * on, so the pause that follows the lifted finger still saves it. The viewer blocks its
     * toolbar during the stroke and from then on checks the ticket on leaving (strokeState).
     */
    fun onDrawingChanged(drawing: Boolean) {
        if (drawing) target.drawViewModel.isDrawing = true
        target.viewerViewModel.strokeState.value = drawing
    }
}
