/*
 * Posts the milliseconds left until a fixed end time to the login view model, about once per
 * second.
 */
package app.coroutines

import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel
import kotlinx.coroutines.delay

class LoginCountdown(private val endTimeMillis: Long, private val viewModel: LoginViewModel) {
    suspend fun run() {
        while (System.currentTimeMillis() < endTimeMillis) {
            viewModel.mutableTimestamp.postValue(endTimeMillis - System.currentTimeMillis())
            delay(1000L)
        }
        // The loop stops once the end time passes, so zero is posted here to mark the end.
        viewModel.mutableTimestamp.postValue(0L)
    }
}
