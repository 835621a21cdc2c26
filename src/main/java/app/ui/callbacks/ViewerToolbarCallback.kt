/*
 * Rebuilds the viewer's drawing toolbar from one DrawPaint. It sets the toolbar's activated state
 * from the paint's mode, marks the selected mode and tool buttons, and swaps the tool and size
 * icons. It then shows only the controls that fit the current tool and replaces the color list
 * adapter.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.ColorAdapter
import common.FragmentResultSender
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawPaint
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel

class ViewerToolbarCallback(private val activity: ViewerActivity) :
    Function1<DrawPaint, Unit> {
    override fun invoke(paint: DrawPaint) {
        val toolBarScrollView = ViewerActivity.bindingInstance(activity).toolBarScrollView
        // Any mode other than 0 counts as active; it activates the whole toolbar tree and is
        // required before any tool button can show as selected.
        val flag2 = paint.mode != 0
        ViewerActivity.setActivatedRecursively(toolBarScrollView, flag2)

        // Tool types: 1 = pen, 2 = marker, 3 = eraser; only pen and marker carry colors and widths
        val flag3 = paint.type == 1 || paint.type == 2
        // Any type other than 1, the eraser included, takes the marker's color and color list, so
        // while erasing the color adapter below holds marker colors.
        val currentColor = if (paint.type == 1) paint.penOption.color else paint.markerOption.color
        val colors = if (paint.type == 1) paint.penOption.colorList else paint.markerOption.colorList

        val bindingInstance = ViewerActivity.bindingInstance(activity)
        bindingInstance.handModeButton.isSelected = paint.mode == 1
        bindingInstance.pencilModeButton.isSelected = paint.mode == 2
        bindingInstance.penButton.isSelected = paint.type == 1 && flag2
        bindingInstance.markerButton.isSelected = paint.type == 2 && flag2
        bindingInstance.eraserButton.isSelected = paint.type == 3 && flag2

        val toolIcon = when (paint.type) {
            1 -> if (flag2) R.drawable.pencil_kit_ic_pen_selected else R.drawable.pencil_kit_ic_pen_deselected
            2 -> if (flag2) R.drawable.pencil_kit_ic_marker_selected else R.drawable.pencil_kit_ic_marker_deselected
            3 -> if (flag2) R.drawable.pencil_kit_ic_eraser_selected else R.drawable.pencil_kit_ic_eraser_deselected
            else -> 0
        }
        bindingInstance.penOnlyButton.setImageDrawable(activity.getDrawable(toolIcon))

        // An eraser width of 40 picks size icon 1 and 70 picks icon 2; any other width falls back
        // to icon 3.
        val width = paint.eraserOption.width
        bindingInstance.eraseSizeButton.setImageDrawable(activity.getDrawable(
            when {
                width == 40.0f -> R.drawable.ic_erase_size_1_unselected
                width == 70.0f -> R.drawable.ic_erase_size_2_unselected
                else -> R.drawable.ic_erase_size_3_unselected
            }
        ))
        // Visibility 0 is View.VISIBLE and 8 is View.GONE: pen and marker show the pen size
        // control, while the eraser shows eraser size and erase-all instead.
        bindingInstance.penSizeButton.visibility = if (flag3) 0 else 8
        bindingInstance.eraseSizeButton.visibility = if (flag3) 8 else 0
        // FragmentResultSender.isTablet picks between the single color button and the horizontal color
        // list; they are never visible together.
        bindingInstance.colorPicker.visibility = if (flag3 && !FragmentResultSender.isTablet) 0 else 8
        bindingInstance.colorPickerList.visibility = if (flag3 && FragmentResultSender.isTablet) 0 else 8
        bindingInstance.eraseAllButton.visibility = if (!flag3) 0 else 8

        if (flag3) {
            activity.viewModel
            ViewerViewModel.setColorCircle(ViewerActivity.bindingInstance(activity).colorPicker, currentColor)
            val penWidth = if (paint.type == 1) paint.penOption.width else paint.markerOption.width
            // Widths 3, 5, 10, 15 and 20 map to size icons 1 to 5; any other width, such as 7,
            // shows icon 1.
            val sizeIcon = if (penWidth == 3.0f) {
                R.drawable.selector_ic_pen_size_1
            } else if (penWidth == 5.0f) {
                R.drawable.selector_ic_pen_size_2
            } else if (penWidth == 10.0f) {
                R.drawable.selector_ic_pen_size_3
            } else if (penWidth == 15.0f) {
                R.drawable.selector_ic_pen_size_4
            } else if (penWidth == 20.0f) {
                R.drawable.selector_ic_pen_size_5
            } else {
                R.drawable.selector_ic_pen_size_1
            }
            ViewerActivity.bindingInstance(activity).penSizeButton.setImageDrawable(activity.getDrawable(sizeIcon))
        }

        // A new adapter is built on every call and stored on the activity before the list reads it
        // back, so after each call activity.colorAdapter is the adapter the list shows.
        val colorAdapter = ColorAdapter(colors, currentColor, ViewerModeClick(activity, currentColor), ViewerColorPickerClickHandler(activity))
        activity.colorAdapter = colorAdapter
        val colorList = ViewerActivity.bindingInstance(activity).colorPickerList
        // Orientation 0 is LinearLayoutManager.HORIZONTAL; each call replaces the old layout
        // manager with a new one.
        colorList.layoutManager = LinearLayoutManager(activity, 0, false)
        colorList.adapter = activity.colorAdapter
    }
}
