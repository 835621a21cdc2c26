/*
 * Backs the my-page screen. Member info and tickets are fetched by coroutine objects that are
 * handed this view model. doLogout tells the server, wipes the stored preferences and then signals
 * loginLiveData.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.coroutines.MyTicketData
import app.coroutines.MyUserInfo
import app.data.AuthPrefs
import app.data.LoginRepository
import app.data.msg
import app.data.SettingRepository
import app.response.LogoutRequest
import app.response.MineResponse
import app.response.TicketDataResponse
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MyViewModel @Inject constructor(private val cache: AuthPrefs,
                                      val repository: LoginRepository,
                                      val session: SettingRepository,
) : BaseViewModel() {
    var user = MineResponse()
    val profileLiveData = MutableLiveData<TicketDataResponse>()
    /**
     * Set to Unit only at the end of doLogout, after the preferences are cleared, so an observer
     * reacts to a logged-out state.
     */
    val loginLiveData = MutableLiveData<Unit>()
    val logoutLiveData = MutableLiveData<MineResponse>()

    /** My page with a stored token: the member info (`mine`); its success asks for the tickets. */
    fun fetchData() {
        viewModelScope.launchApiCall { MyUserInfo(this@MyViewModel).run() }
    }

    /** The ticket list (`ticketData`) for the pager, asked once the member info arrived. */
    fun loadData() {
        viewModelScope.launchApiCall { MyTicketData(this@MyViewModel).run() }
    }

    fun doLogout() {
        // If requestLogout throws, the block ends before clearPreferences, so the local
        // credentials stay when the server call fails.
        viewModelScope.launchApiCall {
            val pushKey = repository.pushKey
            val response = repository.requestLogout(LogoutRequest(pushKey))
            msg("response logout = $response")
            cache.clearPreferences()
            // This is written after clearPreferences, so the clear cannot erase the flag.
            Hawk.put("PREF_NEW_LOGIN", true)
            loginLiveData.value = Unit
        }
    }
}
