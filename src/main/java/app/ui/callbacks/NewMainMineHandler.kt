package app.ui.callbacks

import app.response.MineResponse
import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

class NewMainMineHandler(private val activity: NewMainActivity) : (MineResponse) -> Unit {
    override fun invoke(mine: MineResponse) {
        // The member response code and message go into shared static fields before the auth
        // results are processed.
        wc.c0_2.H = mine.memberInfo.responseCode.toString()
        wc.c0_2.I = mine.memberInfo.responseMessage
        
        // The login flag is cleared only once, on the first response after login.
        if (activity.viewModel.loginFlag) {
            activity.viewModel.loginFlag = false
        }
        
        activity.viewModel.readMark()

        activity.processAuthResults()
    }
}
