/*
 * Loads filter values through the filter store's executor and publishes the result as the filter
 * state.
 */
package app.coroutines

import app.data.FilterValueCoroutine
import com.ralrovel.eduzoneviewer.ui.viewmodels.FilterViewModel

suspend fun filterValueRequest(vm: FilterViewModel) {
    val response = vm.filterStore.store.execute(FilterValueCoroutine(vm.filterStore)::invoke)
    vm.filterState.value = response
}
