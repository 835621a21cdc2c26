package app.coroutines

import app.data.CheckVersion
import com.ralrovel.eduzoneviewer.ui.viewmodels.SplashViewModel

suspend fun checkVersionTask(vm: SplashViewModel) {

    // The auth code is stored before cidLiveData fires, so observers can rely on the key.
    val response = vm.repository.apiCaller.execute(CheckVersion(vm.repository))
    val secretKey = response.authCode
    vm.preferenceStore.putSecretKey(secretKey)
    vm.cidLiveData.value = response
}
