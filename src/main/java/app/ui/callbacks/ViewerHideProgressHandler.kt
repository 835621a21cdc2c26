/*
 * Switches ViewerActivity out of question mode when invoked, and the URL list it receives is not
 * read.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.*
import app.common.*
import com.ralrovel.eduzoneviewer.ui.activities.ViewerActivity

/**
 * Callback -> setQuestionMode(false)
 */
class ViewerHideProgressHandler(private val activity: ViewerActivity) : (ArrayList<String>) -> Unit {
    override fun invoke(urls: ArrayList<String>) {
        activity.setQuestionMode(false)
    }
}
