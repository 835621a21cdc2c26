package com.ralrovel.eduzoneviewer.ui.viewmodels

import app.base.viewmodel.BaseViewModel
import app.common.SingleEventLiveData
import app.melrolor.DrawPath
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawingInfoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds the draw paths and drawing flag for a draw fragment, with an event for passing the paths
 * on.
 */
@HiltViewModel
class ViewDrawFragmentViewModel @Inject constructor(val drawController: DrawingInfoRepository): BaseViewModel()
{
    internal val drawPathsLiveData = SingleEventLiveData<ArrayList<DrawPath>>()

    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var drawPaths: ArrayList<DrawPath>

    var isDrawing = false

}
