/*
 * Switches the profile screen to its logged-in state once a member response arrives: it asks the
 * view model to load data, hides the empty profile area, shows the profile, list and logout views,
 * and fills the name and id labels.
 */
package app.ui.callbacks

import android.view.View
import com.ralrovel.eduzoneviewer.ui.activities.MyActivity
import app.response.MineResponse

internal class MyActivityDataHandler(
    private val activity: MyActivity,
) : (MineResponse) -> Unit {

    override fun invoke(mineResponse: MineResponse) {
        activity.viewModel
            .loadData()
        activity.binding.emptyProfileArea.visibility = View.GONE
        activity.binding.userProfileArea.visibility = View.VISIBLE
        activity.binding.listArea.visibility = View.VISIBLE
        activity.binding.userLogout.visibility = View.VISIBLE
        val mine: MineResponse = mineResponse
        // userId and memGroup are not declared in this class, so writing them here changes state
        // that other code can read.
        userId = mine.memberInfo.userId.toString()
        memGroup = mine.memberInfo.memGroup
        activity.binding.userName.text = mine.memberInfo.name
        // The id label shows memberInfo.hp, not the userId stored above.
        activity.binding.userId.text = mine.memberInfo.hp
    }
}
