package app.ui.callbacks

import app.response.MineResponse
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

class NewMainMineHandler(private val activity: NewMainActivity) : (MineResponse) -> Unit {
    override fun invoke(mine: MineResponse) {
        // The member's id and group go into the file-level values My page also keeps, before the
        // auth results are processed.
        userId = mine.memberInfo.userId.toString()
        memGroup = mine.memberInfo.memGroup
        
        // The login flag is cleared only once, on the first response after login.
        if (activity.viewModel.loginFlag) {
            activity.viewModel.loginFlag = false
        }
        
        activity.viewModel.readMark()

        activity.processAuthResults()
    }
}
