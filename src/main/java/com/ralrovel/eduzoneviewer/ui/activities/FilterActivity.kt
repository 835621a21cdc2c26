/*
 * Shows a filter screen that reads the current grade, subject code and menu code from the
 * launching intent and passes them to the view model's loadFilters. It then observes the view
 * model's filter state with FilterInitAction. The title view applies the filter through
 * FilterApplyListener, and the action bar action closes through FilterCloseListener.
 */
package com.ralrovel.eduzoneviewer.ui.activities

import app.webview.setActionBarVisibility
import adapters.FilterCircleAdapter
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.callbacks.FilterActivityComponentBase
import app.ui.callbacks.FilterApplyListener
import app.ui.callbacks.FilterCloseListener
import app.ui.callbacks.FilterInitAction
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.viewmodels.FilterViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ThreeListBinding
import app.device.DeviceUtils

@AndroidEntryPoint
class FilterActivity : FilterActivityComponentBase<ThreeListBinding>() {

    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes such as rotation on tablets.
     */
    val viewModel by viewModels<FilterViewModel>()

    /**
     * Reading any of these adapters before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gradeCircleAdapter: FilterCircleAdapter
    lateinit var subjectCircleAdapter: FilterCircleAdapter
    lateinit var menuCircleAdapter: FilterCircleAdapter

    override fun initViews() {
        setActionBarTitle(R.string.filter_title)
        setActionBarVisibility(true)
        setActionBarAction(FilterCloseListener(this))
    }

    /**
     * Lazy, so the intent is read on first access inside onCreate. A missing intent, missing
     * extras or a null value all yield an empty string.
     */
    val date: String by lazy { intent?.extras?.getString("EXTRA_FILTER_DATE", "") ?: "" }
    val menuCode: String by lazy { intent?.extras?.getString("EXTRA_FILTER_MENU_CODE", "") ?: "" }
    val subjectCode: String by lazy { intent?.extras?.getString("EXTRA_FILTER_SUBJECT_CODE", "") ?: "" }
    val grade: String by lazy { intent?.extras?.getString("EXTRA_FILTER_GRADE", "") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets follow the sensor; phones stay in portrait.
        requestedOrientation =
                if (DeviceUtils.isTablet(this)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val viewModel = viewModel
        val itemWidth = resources.getDimensionPixelSize(R.dimen.circle_item_width)
        val spacing =  resources.getDimensionPixelSize(R.dimen.out_space) * 2
        val screenWidth = resources.displayMetrics.widthPixels
        val padding = 20
        val columns = Math.max(1,  (screenWidth - spacing - padding) / itemWidth)

        viewModel.loadFilters(
            grade = grade,
            subjectCode = subjectCode,
            menuCode = menuCode
        )

        binding.titleView.setOnClickListener(FilterApplyListener(this))

        // The observer is tied to this activity's lifecycle, so it gets the latest state only
        // while the activity is started and is removed on destroy.
        viewModel.filterState.observe(this, FilterInitAction(this))

        handleNetworkErrorOnce(viewModel)
        handleNetworkError(viewModel)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
