/*
 * Callback that ignores its Unit argument and stores a new-login flag of true in the login
 * repository.
 */
package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

internal class NewLoginPrefSaver(
    private val activity: NewMainActivity,
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        activity.viewModel.loginRepository
            .putNewLogin(true)
    }
}
