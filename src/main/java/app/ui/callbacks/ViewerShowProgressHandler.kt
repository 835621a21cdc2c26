package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * Callback -> setQuestionMode(true)
 */
class ViewerShowProgressHandler(private val activity: ViewerActivity) : (ArrayList<String>) -> Unit {
    /**
     * The URL list is ignored; only the mode switch happens.
     */
    override fun invoke(urls: ArrayList<String>) {
        activity.setQuestionMode(true)
    }
}
