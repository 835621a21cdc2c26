/*
 * Turns the text in queryState into a StateFlow of school results. Queries are debounced and empty
 * ones are dropped, and each query that passes replaces any search still running.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.data.SchoolSearchCoroutine
import app.data.SearchRepository
import app.response.ReqSchoolSearch
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

@HiltViewModel
class SchoolSearchViewModel @Inject constructor(
    private val repository: SearchRepository
) : BaseViewModel() {
    val queryState = MutableStateFlow("")

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val resultsState = queryState
        .debounce(200) // delay updates
        .filter { it.isNotEmpty() }
        .flatMapLatest { q -> // search with latest query
            flow {
                val res =
                    repository.store.call(SchoolSearchCoroutine(repository, ReqSchoolSearch(q))::invoke)
                emit(res.schoolInfo)
            }.catch {
                it.printStackTrace()
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList(),
        )
}
