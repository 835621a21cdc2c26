/*
 * Fetches the browser key through the setting repository's API when invoked.
 */
package app.data

class BrowserKeyCoroutine(val repository: SettingRepository) {

    suspend operator fun invoke() = repository.api.browserKey()
}
