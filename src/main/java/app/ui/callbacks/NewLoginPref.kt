/*
 * Stores the new-login flag in Hawk under PREF_NEW_LOGIN.
 */
package app.ui.callbacks

import app.data.DefaultRepositoryHelper
import com.orhanobut.hawk.Hawk

/**
 * Marks that a sign-in happened (PREF_NEW_LOGIN, as the sign-in and My page set it): the next back
 * on a web page restarts the portal so it loads signed in.
 */
fun DefaultRepositoryHelper.putNewLogin(value: Boolean) {
    // Goes straight to Hawk; the DefaultRepositoryHelper receiver is not used.
    Hawk.put("PREF_NEW_LOGIN", value)
}
