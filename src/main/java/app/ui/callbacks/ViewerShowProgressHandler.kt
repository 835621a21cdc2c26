/*
 * Switches ViewerActivity into question mode when invoked, and the bitmap list argument is
 * ignored, so any list, even an empty one, has the same effect.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * Callback -> setQuestionMode(true)
 */
class ViewerShowProgressHandler(private val activity: ViewerActivity) : (ArrayList<android.graphics.Bitmap?>) -> Unit {
    override fun invoke(urls: ArrayList<android.graphics.Bitmap?>) {
        activity.setQuestionMode(true)
    }
}
