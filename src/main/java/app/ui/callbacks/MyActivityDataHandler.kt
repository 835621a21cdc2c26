package app.ui.callbacks

import android.view.View
import com.ralrovel.eduzoneviewer.ui.activities.MyActivity
import app.response.MineResponse

internal class MyActivityDataHandler(
    private val activity: MyActivity,
) : (MineResponse) -> Unit {

    /**
     * Shows the content and profile sections and fills them from the response.
     */
    override fun invoke(mineResponse: MineResponse) {
        activity.getViewModel()
            .loadData()
        activity.getBinding().noticeLayout.visibility = View.GONE
        activity.getBinding().contentLayout.visibility = View.VISIBLE
        activity.getBinding().infoLayout.visibility = View.VISIBLE
        activity.getBinding().profileLayout.visibility = View.VISIBLE
        val mine: MineResponse = mineResponse
        // Writes file-level userId and memGroup, which outlive this activity.
        userId = mine.memberInfo.userId.toString()
        memGroup = mine.memberInfo.memGroup
        activity.getBinding().nameText.text = mine.memberInfo.name
        activity.getBinding().hpText.text = mine.memberInfo.hp
    }
}
