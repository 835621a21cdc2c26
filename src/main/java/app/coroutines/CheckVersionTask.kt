/*
 * Runs the version check through the repository cache and saves the returned secret key before
 * observers receive the response.
 */
package app.coroutines

import app.data.CheckVersion
import com.ralrovel.eduzoneviewer.ui.viewmodels.SplashViewModel

suspend fun checkVersionTask(vm: SplashViewModel) {

    val response = vm.repository.cache.execute(CheckVersion(vm.repository)::invoke)
    val secretKey = response.secretKey
    vm.preferenceStore.putSecretKey(secretKey)
    vm.cidLiveData.value = response
}
