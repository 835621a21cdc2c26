/*
 * Holds a bottom sheet's state: two private lists of image path strings and two one-shot events,
 * savedHAnswer and savedMAnswer. The injected imageDownloader is only a constructor parameter, not
 * a stored property.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import app.base.viewmodel.BaseViewModel
import app.common.SingleEventLiveData
import app.data.ImageDownloader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ViewTypeBottomSheetViewModel @Inject constructor(imageDownloader: ImageDownloader): BaseViewModel()
{
    private val imagePathsHSolutionImpl = ArrayList<String>()

    private val imagePathsMSolutionImpl = ArrayList<String>()

    internal val savedHAnswer = SingleEventLiveData<Unit>()

    internal val savedMAnswer = SingleEventLiveData<Unit>()
}
