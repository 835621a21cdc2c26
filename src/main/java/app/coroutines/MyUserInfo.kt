/*
 * Loads the user's info through the repository cache, then keeps it on the view model and in Hawk
 * under PREF_MINE.
 */
package app.coroutines

import com.ralrovel.eduzoneviewer.ui.viewmodels.MyViewModel
import app.data.RequestMine
import com.orhanobut.hawk.Hawk

class MyUserInfo(private val viewModel: MyViewModel) {
    suspend fun run() {
        val mine = viewModel.repository.cache.execute(RequestMine(viewModel.repository)::invoke)
        viewModel.user = mine
        Hawk.put("PREF_MINE", mine)
        // Other response codes are still stored above but are not published.
        if (mine.responseCode == "200") {
            viewModel.logoutLiveData.value = mine
        }
    }
}
