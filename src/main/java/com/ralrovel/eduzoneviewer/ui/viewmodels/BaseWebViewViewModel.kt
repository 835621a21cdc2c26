/*
 * Exposes the injected session, LoginRepository and SettingRepository as public properties, and
 * carries one event stream for messages.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import app.base.viewmodel.BaseViewModel
import app.common.SingleEventLiveData
import app.data.AuthPrefs
import app.data.LoginRepository
import app.data.SettingRepository
import app.melrolor.TrackerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BaseWebViewViewModel @Inject constructor(val userSession: AuthPrefs,
                                               val navigator: LoginRepository,
                                               val webConfig: SettingRepository,
                                               tracker: TrackerRepository,
) : BaseViewModel(){


    /**
     * No code in this class posts to it, so each Triple of two strings and a flag is set and read
     * by the view model's users.
     */
    val messageEvent: SingleEventLiveData<Triple<String, String, Boolean>> = SingleEventLiveData()


}
