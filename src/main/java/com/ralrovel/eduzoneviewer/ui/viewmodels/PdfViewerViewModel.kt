/*
 * Relays events between the PDF viewer screen and its panels: opening bookmarks, search, question
 * and AI tutor lists, the current content id and page number, and a callback request. It also owns
 * a thumbnail directory that it deletes when the view model is cleared.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.common.SingleEventLiveData
import app.data.AuthPrefs
import app.data.CommonRepository
import app.data.DefaultRepositoryHelper
import app.data.SearchRepository
import app.data.SettingRepository
import app.pdf.PdfRenderHelper
import app.pdf.PdfRenderer
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject

@HiltViewModel
class PdfViewerViewModel @Inject constructor(pdfRenderHelper : PdfRenderHelper, searchRepo: SearchRepository, val defaultRepositoryHelper: DefaultRepositoryHelper,
                                             val commonRepository: CommonRepository,
                                             private val settingRepository: SettingRepository,
                                             private val authPrefs: AuthPrefs):BaseViewModel() {
    /**
     * Carries a function that takes a Boolean, so the receiver calls it back with its result
     * instead of just reading a value.
     */
    val evUserJsFunction = SingleEventLiveData<(Boolean) -> Unit>()
    val openBookMarkLiveData = SingleEventLiveData<Unit>()
    val startSearchListLiveData = SingleEventLiveData<Unit>()

    private val _textSearchListLiveData = MutableLiveData<List<PdfRenderer.Search>>()
    private val _questionSearchListLiveData = MutableLiveData<List<PdfRenderer.Search>>()

    val currentContentIdLiveData = SingleEventLiveData<String>()

    val openQuestionListLiveData = SingleEventLiveData<Unit>()

    val currentViewPageNumLiveData = SingleEventLiveData<Int>()

    /**
     * It must be assigned before any read, because reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var thumbnailDirectory : File

    val startAiTutorListLiveData = SingleEventLiveData<Unit>()

    override fun onCleared() {
        // The guard lets a view model whose directory was never set clear without throwing. When
        // the directory is set, the whole tree under it is deleted.
        if (::thumbnailDirectory.isInitialized) {
            thumbnailDirectory.deleteRecursively()
        }
        super.onCleared()
    }
}
