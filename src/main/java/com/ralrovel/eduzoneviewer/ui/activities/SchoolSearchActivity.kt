package com.ralrovel.eduzoneviewer.ui.activities

import adapters.SchoolSearchAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SchoolSearchBindingBase
import app.ui.callbacks.SchoolSearchBaseActivity
import app.ui.callbacks.SchoolSearchClearListener
import app.ui.callbacks.SchoolSearchFinishAction
import app.ui.callbacks.SchoolSearchFinishListener
import app.ui.callbacks.SchoolSearchFocusListener
import app.ui.callbacks.SchoolSearchItemSelected
import app.ui.callbacks.SchoolSearchResultsCollector
import app.ui.callbacks.SchoolSearchTextWatcher
import app.ui.callbacks.SchoolSearchTouchHideKeyboard
import app.ui.callbacks.SearchEditorActionListener
import app.webview.setActionBarVisibility
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.viewmodels.SchoolSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * School search, opened by the web page's bridge. Typing feeds the view model's query (searched
 * after a 200 ms pause), results list with the typed text highlighted, a tapped school fills the
 * field, and the complete button returns its number (EXTRA_RESULT_CODE) for the page to reload
 * with `scl_id`.
 */
@AndroidEntryPoint
class SchoolSearchActivity : SchoolSearchBaseActivity<SchoolSearchBindingBase>() {

    /** Kept as the Lazy itself because the results collector reads it through `.value`. */
    val viewModelDelegate: Lazy<SchoolSearchViewModel> = viewModels()
    val viewModel: SchoolSearchViewModel by viewModelDelegate

    /** False while a chosen school's name is written into the field, so that is not searched. */
    var firstLaunch = true

    /** Number (`sc_no`) of the chosen school; 0 until one is tapped. */
    var selectedIndex = 0

    val adapter = SchoolSearchAdapter(SchoolSearchItemSelected(this))

    override fun initViews() {
        setActionBarTitle(R.string.school_search_title)
        setActionBarVisibility(true)
        setActionBarAction(SchoolSearchFinishListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.resultsList.layoutManager = LinearLayoutManager(this)
        binding.resultsList.adapter = adapter
        binding.searchInput.addTextChangedListener(SchoolSearchTextWatcher(this))
        binding.searchInput.onFocusChangeListener = SchoolSearchFocusListener(this)
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener())
        binding.clearButton.setOnClickListener(SchoolSearchClearListener(this))
        binding.searchButton.setOnClickListener { SchoolSearchFinishAction(this).invoke() }
        binding.root.setOnTouchListener(SchoolSearchTouchHideKeyboard(this))
        // Collects only while shown; the view model keeps the latest results across stops.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { SchoolSearchResultsCollector(this@SchoolSearchActivity).collect() }
        }
        handleNetworkErrors(viewModel)
    }

    companion object {
        const val SEARCH_CODE = 0
        const val DEFAULT_FLAGS = 0
    }
}
