/*
 * Hosts the exam paper viewer: it reads the paper identifiers from the launching intent, asks
 * ViewerViewModel for the paper data, and sets up the drawing toolbar, page navigation and
 * thumbnail strips. Work after onCreate is driven by ViewModel LiveData and fragment results, each
 * handed to a small callback object built with this activity, so most screen changes happen in
 * those callbacks rather than here. The activity keeps the shared UI state they use: the current
 * view type (300 for questions, 301 for PDF pages), the popups and the loading dialog. It also
 * builds tracking events from the current paper, question and paint tool, and saves the paint
 * state when the screen stops.
 */
package com.ralrovel.eduzoneviewer.ui.activities

import adapters.ThumbnailAdapter
import adapters.ColorAdapter as ViewerPopupAdapter
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.print.PrintManager
import app.common.printAdapterFor
import ui.fragments.PdfEditorFragment
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel
import com.shockwave.pdfium.PdfiumCore
import app.binding.ViewerBinding
import common.FragmentResultSender as DeviceInfo
import app.dialog.LoadingDialog as FakeDownloadDialog
import extensions.setOnRepeatClickListener
import extensions.setOnSingleClickListener
import app.webview.setActionBarVisibility
import exam.model.ViewerTracking as ViewerTrackingData
import tracking.TrackingManager
import util.ActivityUtils
import app.data.Logger
import viewer.ColorPickerClickAction
import app.ui.callbacks.DoNotSaveResultHandler
import app.ui.callbacks.ViewerShowBannerCallback as ExpandedMenuClickAction
import app.ui.callbacks.NewbieResultHandler
import app.ui.callbacks.PdfOpenFailAction
import app.ui.callbacks.PenPopupToggle
import app.ui.callbacks.PermissionResultHandler
import app.ui.callbacks.PrintBottomSheetResultHandler
import app.ui.callbacks.PrintConfirmResultHandler
import app.ui.callbacks.DoNotSaveDialogHandler as ReviewDraftAction
import app.ui.callbacks.ShowEraseSizePopupAction
import app.ui.callbacks.ShowPenSizePopupAction
import app.ui.callbacks.ViewerModeToggle as ThumbnailClickAction
import viewer.TitleClickAction
import app.ui.callbacks.ViewerAiNoticeHandler
import app.ui.callbacks.ViewerAnswerLauncher
import app.ui.callbacks.ViewerBackHandler
import app.ui.callbacks.ViewerBackPressCallback
import app.ui.callbacks.ViewerBitmapLoader
import app.ui.callbacks.ViewerBlockHandler
import app.ui.callbacks.ViewerBookmarkToggle
import app.ui.callbacks.ViewerEnableCallback
import app.ui.callbacks.ViewerExamTextCallback
import app.ui.callbacks.ViewerHandModeToggle
import app.ui.callbacks.ViewerHideProgressClickListener
import app.ui.callbacks.ViewerHideProgressHandler
import app.ui.callbacks.ViewerHideViewHandler
import app.ui.callbacks.ViewerHiltBaseActivity
import app.ui.callbacks.ViewerMarketingNotifyHandler
import app.ui.callbacks.ViewerTicketRequestAction
import app.ui.callbacks.ViewerResultSender
import app.ui.callbacks.ViewerNextHandler
import app.ui.callbacks.ViewerNextPageAction
import app.ui.callbacks.ViewerOpenAnalysis
import app.ui.callbacks.ViewerPageAdvanceCallback
import app.ui.callbacks.ViewerPageHandler
import app.ui.callbacks.ViewerPageChangeHandler2 as ViewerPageIndexHandler
import app.ui.callbacks.ViewerPagerSetupHandler as ViewerPageListHandler
import app.ui.callbacks.ViewerPageSwitchAction
import app.ui.callbacks.ViewerPageToggleListener
import app.ui.callbacks.ViewerPageChangeHandler as ViewerPdfFileHandler
import app.ui.callbacks.ViewerPrintConfirm
import app.ui.callbacks.ViewerQuestionToggleListener
import app.ui.callbacks.ViewerAnswerResultCallback as ViewerResultCallback
import app.ui.callbacks.ViewerSaveEnabledCallback
import app.ui.callbacks.ViewerSecondTabAction
import app.ui.callbacks.ViewerShowProgressClickListener
import app.ui.callbacks.ViewerShowProgressHandler
import app.ui.callbacks.ViewerStateHandler
import app.ui.callbacks.ViewerThirdTabAction
import app.ui.callbacks.ViewerToolbarCallback
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class ViewerActivity : ViewerHiltBaseActivity<ViewerBinding>() {

    companion object {
        const val DEFAULT_PAGE_INDEX = 0

        @JvmStatic
        fun setActivatedAll(group: ViewGroup, activated: Boolean) {
            val childCount = group.childCount
            for (i in 0 until childCount) {
                val child = group.getChildAt(i)
                child.isActivated = activated
                if (child is ViewGroup) {
                    setActivatedAll(child, activated)
                }
            }
        }

        // Maps a pen or marker stroke size to its tracking level
        @JvmStatic
        fun strokeSizeLevel(size: Float): Int = when (size) {
            // Only exact float matches count, so a size of 7f falls to the else branch and gives
            // -1, which is also what an absent tool size of 0f gives.
            3f -> 1
            5f -> 2
            10f -> 3
            15f -> 4
            20f -> 5
            else -> -1
        }
    }

    /**
     * These identifiers are filled in onCreate from the intent extras, with a missing extra stored
     * as an empty string, and are passed to requestViewerData and the tracking events.
     */
    lateinit var exPaprNo: String
    lateinit var fileType: String
    lateinit var shortUrl: String
    lateinit var primaryKey: String
    lateinit var examTitle: String
    lateinit var isToast: String

    var activityCallback: ViewerPopupAdapter? = null

    var colorPopup: PopupWindow? = null
    var penSizePopup: PopupWindow? = null
    var eraserSizePopup: PopupWindow? = null

    /**
     * Gives the callback objects a public way to reach the base activity's binding.
     */
    val bindingOf: ViewerBinding get() = binding
    var fakeDownloadDialog: FakeDownloadDialog? = null
    val viewModel: ViewerViewModel by viewModels()
    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * activity is started, which the activity result API requires.
     */
    val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ViewerResultCallback(this)
        )

    override fun initViews() {
        // The viewer draws its own bar (actionBarBack, actionBarTitle), so the standard action bar
        // is hidden.
        setActionBarVisibility(false)
    }

    fun trackNextPage() {
        // The page reported depends on the viewer mode: question mode reports questionPage and any
        // other mode reports examPage, both as 0-based values.
        val page = if (viewModel.viewerMode == 300) {
            viewModel.questionPage
        } else {
            viewModel.examPage
        }
        // Event type 4 is sent with the page made 1-based, so the first page (0) is reported as 1.
        sendTracking(4, page + 1)
    }

    fun trackPageMove(page: Int) {
        // Unlike trackNextPage, the page is forwarded unchanged.
        sendTracking(2, page)
    }

    // 300 loads the question images, any other type renders the PDF pages
    fun loadThumbnails(type: Int) {
        if (type == 300) {
            val list = ArrayList<String>()
            // Both branches add one entry, so list keeps one entry per path in the same order,
            // with empty paths kept as empty strings; list is empty only when questionImagePaths
            // is.
            for (path in viewModel.questionImagePaths) {
                if (path.length > 0) {
                    list.add(path)
                    continue
                }
                list.add("")
            }
            // Question images are loaded only once. Later calls reuse questionBitmaps while it is
            // non-empty. Before the images are saved there is nothing to decode: their arrival
            // (ViewerBitmapLoader) decodes them.
            if (viewModel.questionBitmaps.isEmpty() && list.isNotEmpty()) {
                viewModel.loadQuestionBitmaps(list)
            }
            return
        }
        try {
            // PDF pages are rendered only while pageBitmaps is empty, and once the PDF is saved: the
            // images can be decoded first, and the PDF's arrival (ViewerPageChangeHandler) asks
            // again. A failure to open or render is caught, so the viewer stays open with no page
            // thumbnails.
            if (viewModel.pageBitmaps.isEmpty() && viewModel.hasPdfFile) {
                // openPdf is called inside the try, so an exception while opening is caught below
                // as well as one while rendering.
                viewModel.renderPages(viewModel.openPdf())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendTracking(type: Int, page: Int) {
        try {
            val tracker = TrackingManager.INSTANCE
            // The lowercased class name is used as the event name passed to createEvent.
            val name = "ViewerActivity".lowercase()
            val paint = viewModel.paintState.value
            // With no paint state yet, tool is the string "N", which matches none of 1, 2 or 3
            // below, so the tool, colour and size fields all come out empty.
            val tool: Any? = if (paint != null) paint.tool else "N"
            val eraserSize = viewModel.paintState.value?.eraser?.size ?: 0f
            // Missing eraser state reads as 0f and so gives -1; for example an eraser size of 70f
            // gives level 2.
            val eraserLevel = when (eraserSize) {
                40f -> 1
                70f -> 2
                100f -> 3
                else -> -1
            }
            val penLevel = strokeSizeLevel(viewModel.paintState.value?.pen?.size ?: 0f)
            val markerLevel = strokeSizeLevel(viewModel.paintState.value?.marker?.size ?: 0f)
            val eventName = TrackingManager.eventName(type)
            val paperNo = exPaprNo
            val paperName = viewModel.currentPaper().paperName
            val isSubmitted = if (viewModel.currentPaper().isSubmitted) "Y" else "N"
            // With no questions the question id is empty; otherwise it is read at
            // currentQuestionIndex, which must be inside the list or the exception is caught
            // below.
            val questionId = if (viewModel.currentPaper().questions.isEmpty()) {
                ""
            } else {
                viewModel.currentPaper().questions[viewModel.currentQuestionIndex()].questionId
            }
            val questionCount = viewModel.currentPaper().questions.size
            val pageCount = viewModel.pdfPages.size
            val mode = if (viewModel.viewerMode == 300) "QST" else "EXAM"
            // The move type records whether the thumbnail area (viewTypeArea) was showing when the
            // event was sent.
            val moveType = if (bindingOf.viewTypeArea.visibility == View.VISIBLE) "CLICK" else "NAVI"
            // Tool, colour and size are reported only for event type 0; every other type sends
            // empty strings for all three.
            val toolCode = if (type == 0) {
                when {
                    tool == 1 -> "P"
                    tool == 2 -> "H"
                    tool == 3 -> "E"
                    else -> ""
                }
            } else {
                ""
            }
            val colorCode = if (type == 0) {
                val color: Int? = if (tool == 1) {
                    viewModel.paintState.value?.pen?.color
                } else if (tool == 2) {
                    viewModel.paintState.value?.marker?.color
                } else {
                    null
                }
                if (color != null) {
                    // Only the red, green and blue channels are written, so alpha is dropped; red
                    // 255, green 0 and blue 128 give "#FF0080".
                    String.format("#%02X%02X%02X", Color.red(color), Color.green(color), Color.blue(color))
                } else {
                    ""
                }
            } else {
                ""
            }
            val sizeLevel = if (type == 0) {
                when {
                    // The size level follows the active tool: eraser levels for tool 3, stroke
                    // levels for marker (2) and pen (1).
                    tool == 3 -> eraserLevel.toString()
                    tool == 2 -> markerLevel.toString()
                    tool == 1 -> penLevel.toString()
                    else -> ""
                }
            } else {
                ""
            }
            val viewerData = ViewerTrackingData(
                eventName, paperNo, paperName, isSubmitted, questionId, questionCount, page,
                pageCount, mode, moveType, toolCode, colorCode, sizeLevel
            )
            Logger.e("newbie1 viewerData=$viewerData")
            val event = tracker.createEvent("Event", name, viewerData)
            Logger.e("newbie result = $event")
            Logger.e("tracking(DF) name = $name :: category = ${event.category}")
            // The event is sent only when createEvent gave it a non-empty category; otherwise it
            // is built and logged but not sent.
            if (event.category.length > 0) {
                Logger.e("tracking(DF) isLoginCd = ${event.isLoginCd} :: userId = ${event.userId}")
                viewModel.sendTrackingLog(event, type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Leaving (4) still closes the viewer when no paper loaded to build the event from.
            if (type == 4) viewModel.answerState.value = Unit
        }
    }

    fun setToolbarEnabled(enabled: Boolean) {
        // Only the direct children of toolBarCenter change; views nested inside them keep their
        // own enabled state.
        val childCount = bindingOf.toolBarCenter.childCount
        for (i in 0 until childCount) {
            bindingOf.toolBarCenter.getChildAt(i).isEnabled = enabled
        }
    }

    fun changeViewType(type: Int, isFirst: Boolean) {
        Logger.e("newbie mode=$type isFirst=$isFirst")
        // A repeated request for the current type does nothing, except on the first call, which
        // must run even when viewType already holds the requested value.
        if (viewModel.viewType == type && !isFirst) {
            return
        }
        // On the first call the question thumbnails are loaded only when starting in question
        // mode, while the PDF page thumbnails (any type other than 300) are always requested.
        if (isFirst) {
            if (type == 300) {
                loadThumbnails(300)
            }
            loadThumbnails(301)
        }
        if (type == 300) {
            bindingOf.pdfRecyclerView.visibility = View.GONE
            bindingOf.questionRecyclerView.visibility = View.VISIBLE
        } else {
            bindingOf.pdfRecyclerView.visibility = View.VISIBLE
            bindingOf.questionRecyclerView.visibility = View.GONE
        }
        // Passing type == 300 means any type other than 300 is treated as page mode.
        setViewType(type == 300)
    }

    fun setViewType(isQuestionType: Boolean) {
        // viewType is set before the adapter is built, so the selected position below is read for
        // the new mode.
        viewModel.viewType = if (isQuestionType) 300 else 301
        bindingOf.viewerQuestionButton.isChecked = isQuestionType
        bindingOf.viewerPageButton.isChecked = !isQuestionType
        val recyclerView = if (isQuestionType) bindingOf.questionRecyclerView else bindingOf.pdfRecyclerView
        val bitmaps = if (isQuestionType) viewModel.questionBitmaps else viewModel.pageBitmaps
        recyclerView.visibility = View.VISIBLE
        // A new adapter is made on each switch, bound to the ViewModel's bitmap list for that
        // mode, and given the mode's saved position to mark as selected.
        recyclerView.adapter = ThumbnailAdapter(
            this,
            bitmaps,
            isQuestionType,
            if (viewModel.viewType == 300) viewModel.questionPosition else viewModel.pagePosition,
            ThumbnailClickAction(this)
        )
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The strip scrolls to the same saved position that the adapter marks as selected, so the
        // selected thumbnail is on screen.
        recyclerView.layoutManager?.scrollToPosition(
            if (viewModel.viewType == 300) viewModel.questionPosition else viewModel.pagePosition
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE stops screenshots and showing the window on non-secure displays, and
        // FLAG_KEEP_SCREEN_ON stops the screen from sleeping while the viewer is open.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ActivityUtils.setSystemBars(
            ActivityUtils.hostOf(this),
            fullScreen = false,
            lightStatusBarIcons = true
        )

        requestedOrientation =
            if (DeviceInfo.isTablet) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        intent?.let {
            exPaprNo = it.getStringExtra("EXTRA_PDF_EX_PAPR_NO") ?: ""
            fileType = it.getStringExtra("EXTRA_PDF_FILE_TYPE") ?: ""
            shortUrl = it.getStringExtra("EXTRA_PDF_SHORT_URL") ?: ""
            primaryKey = it.getStringExtra("EXTRA_PDF_PRIMARY_KEY") ?: ""
            isToast = it.getStringExtra("EXTRA_PDF_IS_TOAST") ?: ""
        }

        Logger.e("newbie exPaprNo=$exPaprNo")
        Logger.e("newbie fileType=$fileType")
        Logger.e("newbie shortUrl=$shortUrl")
        Logger.e("newbie primaryKey=$primaryKey")
        Logger.e("newbie isToast=$isToast")

        val model = viewModel
        // The ViewModel's PDF directory and Pdfium core are set before resetPdf and before any
        // data request, as later PDF work in the ViewModel reads them.
        model.pdfFileDirectory = "${filesDir.path}/temp"
        model.pdfiumCore = PdfiumCore(this)
        model.resetPdf()
        val directory = File(model.pdfFileDirectory)
        // The temp directory under the app's files directory is created if missing, so later
        // writes into it have a parent directory.
        if (!directory.exists()) {
            directory.mkdirs()
        }

        // Only the exact value "Y" shows the loading dialog; the instance is kept in
        // fakeDownloadDialog.
        if (isToast == "Y") {
            val dialog = FakeDownloadDialog()
            dialog.arguments = bundleOf("REQUEST_TAG" to null)
            fakeDownloadDialog = dialog
            dialog.show(supportFragmentManager, "FakeDownloadDialog")
        }

        Logger.e("newbie initView vm.isStylusSupported()=${viewModel.isStylusSupported()}")

        // The request starts before the observers below are registered; LiveData hands each
        // observer the latest value once the activity is started, so a result that arrives early
        // is still seen.
        viewModel.requestViewerData(exPaprNo, fileType, shortUrl, primaryKey)

        // The central toolbar buttons stay disabled until a later call passes true.
        setToolbarEnabled(false)

        // Stylus support picks the pen width given to the ViewModel, and without it the modePencil
        // button is hidden too.
        if (viewModel.isStylusSupported()) {
            viewModel.setPenWidth(2)
        } else {
            viewModel.setPenWidth(0)
            bindingOf.modePencil.visibility = View.GONE
        }

        Logger.e("newbie isTablet=${DeviceInfo.isTablet}")
        // Tablets hide the single pen button and the colour picker button, while phones hide the
        // pen group and the colour list instead.
        if (DeviceInfo.isTablet) {
            bindingOf.penOnly.visibility = View.GONE
            bindingOf.colorPicker.visibility = View.GONE
        } else {
            bindingOf.penGroup.visibility = View.GONE
            bindingOf.colorPickerList.visibility = View.GONE
        }

        // The horizontal toolbar padding is converted from dp to pixels for this screen; at a
        // density of 2.0, 30dp becomes 60px, and toInt drops any fraction.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            if (DeviceInfo.isTablet) 30f else 9f,
            resources.displayMetrics
        ).toInt()

        bindingOf.toolBarScrollView.setPadding(padding, bindingOf.toolBarScrollView.paddingTop, padding, bindingOf.toolBarScrollView.paddingBottom)
        // INVISIBLE, not GONE, keeps the button's space in the layout while it is hidden.
        bindingOf.naviPrev.visibility = View.INVISIBLE

        bindingOf.expandedMenu.setOnSingleClickListener(ExpandedMenuClickAction(this))
        bindingOf.actionBarBack.setOnSingleClickListener(ViewerTicketRequestAction(this))
        bindingOf.actionBarTitle.setOnRepeatClickListener(TitleClickAction(this))
        bindingOf.pen.setOnSingleClickListener(ViewerBackHandler(this))
        bindingOf.marker.setOnSingleClickListener(ViewerSecondTabAction(this))
        bindingOf.eraser.setOnSingleClickListener(ViewerThirdTabAction(this))
        bindingOf.penOnly.setOnSingleClickListener(PenPopupToggle(this))
        bindingOf.penSize.setOnSingleClickListener(ShowPenSizePopupAction(this))
        bindingOf.eraseSize.setOnSingleClickListener(ShowEraseSizePopupAction(this))
        bindingOf.eraseAll.setOnSingleClickListener(ViewerNextHandler(this))
        bindingOf.icPrintBtn.setOnSingleClickListener(ViewerPrintConfirm(this))
        bindingOf.icAnalyzeBtn.setOnSingleClickListener(ViewerOpenAnalysis(this))
        bindingOf.modePencil.setOnSingleClickListener(ViewerBookmarkToggle(this))
        bindingOf.modeHand.setOnSingleClickListener(ViewerHandModeToggle(this))
        // Redo and undo use the plain click listener rather than the single-click one, and both
        // start disabled.
        bindingOf.redoButton.setOnClickListener(ViewerShowProgressClickListener(this))
        bindingOf.undoButton.setOnClickListener(ViewerHideProgressClickListener(this))
        bindingOf.redoButton.isEnabled = false
        bindingOf.undoButton.isEnabled = false
        bindingOf.naviPrev.setOnSingleClickListener(ViewerPageSwitchAction(this))
        bindingOf.naviNext.setOnSingleClickListener(ViewerPageAdvanceCallback(this))
        bindingOf.passageBtn.setOnSingleClickListener(ViewerExamTextCallback(this))
        bindingOf.showMeAnswer.setOnSingleClickListener(ViewerAnswerLauncher(this))
        bindingOf.thumbnailDialogClose.setOnSingleClickListener(ViewerHideViewHandler(this))
        bindingOf.viewerQuestionButton.setOnCheckedChangeListener(ViewerQuestionToggleListener(this))
        bindingOf.viewerPageButton.setOnCheckedChangeListener(ViewerPageToggleListener(this))
        bindingOf.colorPicker.setOnSingleClickListener(ColorPickerClickAction(this))
        // Registering with this activity as owner ties the back callback to the activity's
        // lifecycle.
        onBackPressedDispatcher.addCallback(this, ViewerBackPressCallback(this))

        viewModel.navigationState.observeState(ViewerNextPageAction(this))
        viewModel.pushStatusLiveData.observeState(ViewerAiNoticeHandler(this))
        viewModel.noticeState.observeState(ReviewDraftAction(this))
        viewModel.paperListState.observeState(ViewerBitmapLoader(this))
        viewModel.pageListState.observeState(ViewerPageListHandler(this))
        viewModel.zoomState.observeState(ViewerStateHandler(this))
        viewModel.pdfFileState.observeState(ViewerPdfFileHandler(this))
        viewModel.errorState.observeState(PdfOpenFailAction(this))
        viewModel.strokeState.observeState(ViewerBlockHandler(this))
        viewModel.pageChangeState.observeState(ViewerPageHandler(this))
        viewModel.pageIndexState.observeState(ViewerPageIndexHandler(this))
        viewModel.paintState.observeState(ViewerToolbarCallback(this))
        viewModel.dialogState.observeState(ViewerEnableCallback(this))
        viewModel.darkModeState.observeState(ViewerSaveEnabledCallback(this))
        viewModel.pushSettingState.observeState(ViewerMarketingNotifyHandler(this))
        viewModel.thumbnailListState.observeState(ViewerShowProgressHandler(this))
        // questionState and answerState each get their own ViewerResultSender; noticeState and
        // reviewState likewise each get their own ReviewDraftAction.
        viewModel.questionState.observeState(ViewerResultSender(this))
        viewModel.answerState.observeState(ViewerResultSender(this))
        viewModel.reviewState.observeState(ReviewDraftAction(this))
        // The print sheet's choice (applyPrintSelection): with handwriting the shown page's draw
        // view is printed as one image, without it the downloaded PDF.
        viewModel.printClick.observeState { withDraw ->
            val page = supportFragmentManager.findFragmentByTag("f${bindingOf.commonPager.currentItem}") as? PdfEditorFragment
            // The bitmap lambda gives null when there is no page or its view is gone, and when
            // printAdapterFor returns null nothing is sent to the print service.
            printAdapterFor(this, withDraw, File(viewModel.pdfPath())) { page?.takeIf { it.view != null }?.binding?.drawView?.getPrintBitmap() }
                ?.let { (getSystemService(PRINT_SERVICE) as PrintManager).print(viewModel.pdfTitle, it, null) }
        }

        // The fragment result listeners are set up in onCreate, so results from dialogs and bottom
        // sheets with these keys reach the handlers after the activity is recreated as well.
        ActivityUtils.listenForResult(this, ActivityUtils.hostOf(this), "DO_NOT_SAVE_TAG", DoNotSaveResultHandler(this))
        ActivityUtils.listenForResult(this, ActivityUtils.hostOf(this), "PRINT_BOTTOM_SHEET_FRAGMENT_TAG", PrintBottomSheetResultHandler(this))
        ActivityUtils.listenForResult(this, ActivityUtils.hostOf(this), "PRINT_CONFIRM_DIALOG_TAG", PrintConfirmResultHandler(this))
        ActivityUtils.listenForResult(this, ActivityUtils.hostOf(this), "VIEW_TYPE_BOTTOM_SHEET_FRAGMENT_TAG", NewbieResultHandler(this))
        ActivityUtils.listenForResult(this, ActivityUtils.hostOf(this), "DIALOG_PERMISSION_AGREE_TAG", PermissionResultHandler(this))

        handleNetworkError(viewModel)
        handleNetworkErrorOnce(viewModel)
    }

    override fun onStop() {
        val model = viewModel
        // The paint state is saved only when one exists, and before super.onStop, so the last tool
        // settings go to drawPrefs each time the screen stops.
        if (model.paintState.value != null) {
            Logger.e("newbie saveLastDrawPaint=${model.paintState.value}")
            model.drawPrefs.setPaintState(model.paintState.value!!)
        }
        super.onStop()
    }

    private fun <T> LiveData<T>.observeState(handler: (T) -> Unit) {
        // The activity is the lifecycle owner, so handlers receive values only while the activity
        // is at least started, and are removed when it is destroyed.
        observe(this@ViewerActivity, handler)
    }
}
