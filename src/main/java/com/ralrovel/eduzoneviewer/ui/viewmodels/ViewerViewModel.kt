package com.ralrovel.eduzoneviewer.ui.viewmodels

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.InputDevice
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.LoadingType
import app.common.DpUtils
import app.common.SingleEventLiveData
import app.data.ImageDownloader
import app.data.LoginRepository
import app.data.SearchRepository
import app.data.SettingRepository
import app.melrolor.TrackerRepository
import app.response.PushStatusResponse
import app.response.ResPdfPath
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawPaint
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawingInfoRepository
import com.orhanobut.hawk.Hawk
import com.shockwave.pdfium.PdfiumCore
import dagger.hilt.android.lifecycle.HiltViewModel
import exam.model.ExamViewMode
import exam.model.NewPdfItem
import exam.model.NotificationSetData
import exam.model.PdfData
import exam.model.SelectionChange
import app.pdf.PdfRenderHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import android.content.Context
import app.coroutines.CheckNotificationPermissionCoroutine
import app.coroutines.loadPageType as downloadPdf
import app.coroutines.saveQuestionImagesTask
import app.coroutines.loadBitmapsFromImages
import app.coroutines.viewerDataRequest
import kotlinx.coroutines.Dispatchers
import java.io.IOException
import javax.inject.Inject
import kotlin.math.min

@HiltViewModel
class ViewerViewModel @Inject constructor(
    private val pdfRenderHelper: PdfRenderHelper,
    private val drawingInfoRepository: DrawingInfoRepository,
    private val searchRepository: SearchRepository,
    private val imageDownloader: ImageDownloader,
    private val settingRepository: SettingRepository,
    private val userRepository: LoginRepository,
    val paperRepository: TrackerRepository
) : BaseViewModel() {

    /**
     * Clears the PDF directory before the base class cleanup runs.
     */
    public override fun onCleared() {
        clearPdfDirectory()
        super.onCleared()
    }

    companion object {
        // 스타일러스 입력 장치가 연결되어 있는지 확인
        @JvmStatic
        fun isStylusConnected(): Boolean {
            // Reports true if any connected device includes every bit of SOURCE_STYLUS among its
            // sources.
            for (deviceId in InputDevice.getDeviceIds()) {
                val device = InputDevice.getDevice(deviceId)
                if (device != null && (device.sources and InputDevice.SOURCE_STYLUS) == InputDevice.SOURCE_STYLUS) {
                    return true
                }
            }
            return false
        }

        /**
         * Question mode needs every question to have an image; with none, or one without, the
         * paper opens in page mode (the PDF).
         */
        @JvmStatic
        fun hasQuestionImages(questions: List<ResPdfPath.QuestionItem>): Boolean =
            questions.isNotEmpty() && questions.none { it.qstImgPath.isEmpty() }

        /**
         * The in-viewer consent prompt is due unless notifications and all three push kinds are
         * on, or the user declined it today (saveAiNoticeDate).
         */
        @JvmStatic
        fun isConsentDue(notificationsEnabled: Boolean, state: PushStatusResponse.PushState): Boolean {
            if (notificationsEnabled && state.notice && state.aiRecommend && state.marketing) return false
            val userId = LoginRepository.getMine().memberInfo.userId.toString()
            return SettingRepository.getUserPref("PREF_DO_NOT_SHOW_TODAY_NOTICE_AI", userId) != DpUtils.getToday()
        }

        // 버튼에 지정한 색의 24dp 원형 이미지를 표시
        @JvmStatic
        fun setColorCircle(button: AppCompatImageButton, color: Int) {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.OVAL
            drawable.setColor(color)
            // Width and height are the same, so OVAL draws a circle.
            drawable.setSize(DpUtils.dpToPx(24), DpUtils.dpToPx(24))
            button.setImageDrawable(drawable)
        }
    }

    lateinit var pdfFileDirectory: String
    lateinit var pdfFilePath: String
    lateinit var pdfiumCore: PdfiumCore

    var retryCount = 0
    var isDualPage = false
    var viewMode = 300

    var primaryScale = 0
    var secondaryScale = 0
    var primaryPage = 0
    var secondaryPage = 0

    private val _loadingState = SingleEventLiveData<Boolean>()
    val loadingState: SingleEventLiveData<Boolean> = _loadingState

    private val _pageRenderState = SingleEventLiveData<Pair<Int, Bitmap>>()
    val pageRenderState: SingleEventLiveData<Pair<Int, Bitmap>> = _pageRenderState

    private val _pdfFileState = SingleEventLiveData<Pair<File, Boolean>>()
    val pdfFileState: SingleEventLiveData<Pair<File, Boolean>> = _pdfFileState

    private val _bitmapListState = SingleEventLiveData<List<Bitmap?>>()
    val bitmapListState: SingleEventLiveData<List<Bitmap?>> = _bitmapListState

    private val _errorState = SingleEventLiveData<ExamViewMode>()
    val errorState: SingleEventLiveData<ExamViewMode> = _errorState

    private val _pageChangeState = SingleEventLiveData<SelectionChange>()
    val pageChangeState: SingleEventLiveData<SelectionChange> = _pageChangeState

    private val _pageIndexState = SingleEventLiveData<Int>()
    val pageIndexState: SingleEventLiveData<Int> = _pageIndexState

    private val _zoomState = SingleEventLiveData<PdfData>()
    val zoomState: SingleEventLiveData<PdfData> = _zoomState

    private val _paperListState = SingleEventLiveData<Result<List<String>>>()
    val paperListState: SingleEventLiveData<Result<List<String>>> = _paperListState

    private val _pushStatusState = SingleEventLiveData<PushStatusResponse.PushState>()

    var primaryPageCount = 0
    var secondaryPageCount = 0

    val primaryPages = ArrayList<NewPdfItem>()
    val secondaryPages = ArrayList<NewPdfItem>()

    private val _pushSettingState = SingleEventLiveData<Boolean>()


    var pageSizeHint = 300
    val pageImages = ArrayList<Bitmap>()
    val panelImages = ArrayList<Bitmap>()
    val hintImages = ArrayList<Bitmap>()
    private val _paintState = MutableLiveData<DrawPaint>()
    val paintState: MutableLiveData<DrawPaint> get() = _paintState
    val drawingState: SingleEventLiveData<Unit> get() = _drawingState
    private val _drawingState = SingleEventLiveData<Unit>()
    val drawProperty: SingleEventLiveData<Boolean> get() = _drawProperty
    private val _drawProperty = SingleEventLiveData<Boolean>()
    val colorPickerClick: SingleEventLiveData<Boolean> get() = _colorPickerClick
    private val _colorPickerClick = SingleEventLiveData<Boolean>()
    val moreClick: SingleEventLiveData<Boolean> get() = _moreClick
    private val _moreClick = SingleEventLiveData<Boolean>()

    /**
     * Assumes paintState is always set; init guarantees this, because it stores either the saved
     * paint or the default.
     */
    val drawMode: Int
        get() = paintState.value!!.mode

    init {
        val penOption = DrawPaint.PenOption(Color.parseColor("#000000"), listOf(Color.parseColor("#000000"), Color.parseColor("#ff0000")).toCollection(ArrayList()), 5f)
        val markerOption = DrawPaint.MarkerOption(Color.parseColor("#000000"), listOf(Color.parseColor("#ffb800"), Color.parseColor("#000000")).toCollection(ArrayList()), 10f)
        val eraserOption = DrawPaint.EraserOption(0, 70f)

        // The defaults apply only when Hawk has no stored value under this key.
        val paint = DrawPaint(0, 1, penOption, markerOption, eraserOption)
        _paintState.value = Hawk.get("PREF_LAST_DRAW_NEW_PAINT", paint)
    }

    private val _printClick = SingleEventLiveData<Boolean>()
    val printClick: SingleEventLiveData<Boolean> get() = _printClick

    private val _drawMode = MutableLiveData<Boolean>()
    val drawMode2: MutableLiveData<Boolean> get() = _drawMode

    private val _backPressed = SingleEventLiveData<Unit>()
    val backPressed: SingleEventLiveData<Unit> get() = _backPressed

    private val _showNoticeButton = SingleEventLiveData<Boolean>()
    val showNoticeButton: SingleEventLiveData<Boolean> get() = _showNoticeButton

    private val _pageRenderedState = SingleEventLiveData<ArrayList<Bitmap?>>()
    val pageRenderedState: SingleEventLiveData<ArrayList<Bitmap?>> = _pageRenderedState

    private val _renderedImageState = SingleEventLiveData<ArrayList<Bitmap?>>()
    val renderedImageState: SingleEventLiveData<ArrayList<Bitmap?>> = _renderedImageState

    private val _paperState = SingleEventLiveData<Unit>()
    val paperState: SingleEventLiveData<Unit> = _paperState

    private val _commentaryState = SingleEventLiveData<Unit>()
    val commentaryState: SingleEventLiveData<Unit> = _commentaryState

    var isDarkTheme = false
    lateinit var paperData: ResPdfPath
    var selectedIndex = 0
    var drawingList = ArrayList<String>()
    var titleText = ""
    var contentText = ""
    var paperSections = ArrayList<ResPdfPath.QuestionItem>()

    /**
     * AI 공지를 오늘 다시 보지 않도록 사용자별로 오늘 날짜를 저장함
     */
    fun saveAiNoticeDate() {
        val todayDate = DpUtils.getToday()
        val userPk = LoginRepository.getMine().memberInfo.userId.toString()
        Hawk.put("PREF_DO_NOT_SHOW_TODAY_NOTICE_AI_" + userPk, todayDate)
    }

    /**
     * Only type 1 (pen) and type 2 (marker) take a color; other types are ignored. The copy shares
     * the option's colorList with the old paint, so the add also changes the list seen through the
     * previous state.
     */
    fun updatePaintColor(color: Int, isSavedColor: Boolean) {
        val paint = paintState.value!!.copy()
        if (paint.type == 1) {
            paint.penOption = paint.penOption.copy(color = color)
            if (isSavedColor && paint.penOption.colorList.contains(color).not()) {
                paint.penOption.colorList.add(color)
            }
            _paintState.value = paint
        } else if (paint.type == 2) {
            paint.markerOption = paint.markerOption.copy(color = color)
            if (isSavedColor && paint.markerOption.colorList.contains(color).not()) {
                paint.markerOption.colorList.add(color)
            }
            _paintState.value = paint
        }
    }

    /**
     * Drawing mode switches on only when the tool actually changes; choosing the same tool again
     * keeps the current mode.
     */
    fun selectTool(type: Int) {
        if (paintState.value!!.type != type) {
            _drawMode.value = true
        }
        _paintState.value = paintState.value?.copy(type = type)
    }

    fun savePrintConfirm() {
        val todayDate = DpUtils.getToday()
        Hawk.put("PREF_PRINT_CONFIRM", todayDate)
    }

    fun setPushSetting(newOptions: ArrayList<NotificationSetData>, pushEnabled: Boolean) {
        // The push flag is published only after updatePushSetting returns. If it throws, the state
        // keeps its previous value.
        viewModelScope.launchApiCall(LoadingType.Background, "setPushSetting") {
            settingRepository.requestPushSetting(newOptions, 2, 1)
            _pushSettingState.value = pushEnabled
        }
    }

    /**
     * A width of 0 turns drawing mode off; any other value turns it on.
     */
    fun setPenWidth(width: Int) {
        _drawMode.value = width != 0
        _paintState.value = paintState.value?.copy(mode = width)
    }

    /**
     * Empties and then removes pdfFileDirectory. If the directory is missing, it is created first
     * and then deleted again. The lateinit path must be set before the call, including from
     * onCleared, or this throws.
     */
    fun clearPdfDirectory() {
        val directory = File(pdfFileDirectory)

        // 디렉터리가 존재하지 않으면 생성
        if (!directory.exists()) {
            directory.mkdirs()
        }

        if (directory.exists()) {
            // 디렉터리 내 하위 파일 및 폴더 삭제
            directory.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    file.deleteRecursively()
                } else {
                    file.delete()
                }
            }
            directory.delete()
        }
    }

    /**
     * Renders every page at its native PDF size on a white background. On IOException the list
     * gets a trailing null, and pages rendered before the error are kept. Non-null bitmaps are
     * also added to pageImages, which is never cleared here, so repeated calls keep adding to it.
     */
    fun renderPdfPages(pdfPath: String) {
        val bitmaps = ArrayList<Bitmap?>()
        try {
            val file = File(pdfPath)
            val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            val renderer = PdfRenderer(fileDescriptor)

            val pageCount = renderer.pageCount
            for (index in 0 until pageCount) {
                val page = renderer.openPage(index)

                val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                val canvas = android.graphics.Canvas(bitmap)
                canvas.drawColor(Color.WHITE) // 배경색 흰색으로 설정
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                bitmaps.add(bitmap)
                page.close()
            }
            // The renderer and descriptor are closed only on success; an IOException partway
            // leaves them open.
            renderer.close()
            fileDescriptor.close()
        } catch (e: IOException) {
            e.printStackTrace()
            bitmaps.add(null)
        }

        bitmaps.forEach { bitmap ->
            if (bitmap != null) {
                pageImages.add(bitmap)
            }
        }

        _renderedImageState.value = bitmaps
    }

    /**
     * The scale of the active mode; 300 picks primary.
     */
    val selectedScale: Int
        get() = if (viewMode == 300) {
            primaryScale
        }else{
            secondaryScale
        }

    /**
     * pageIndex is clamped to the last page of the active mode. An empty document maps to page 0,
     * and negative values are not clamped.
     */
    fun jumpToPage(pageIndex: Int) {
        val targetPage: Int
        if (viewMode == 300) {
            if (primaryPageCount > 0) {
                targetPage = pageIndex.coerceAtMost(primaryPageCount - 1)
                setPageIndex(targetPage)
                _pageIndexState.value = targetPage
            } else {
                setPageIndex(0)
                _pageIndexState.value = 0
            }
        } else {
            if (secondaryPageCount > 0) {
                targetPage = pageIndex.coerceAtMost(secondaryPageCount - 1)
                setPageIndex(targetPage)
                _pageIndexState.value = targetPage
            } else {
                setPageIndex(0)
                _pageIndexState.value = 0
            }
        }
    }

    /**
     * [fitSize] 에 맞춰 페이지 Bitmap 을 만들고, 실패하면 300ms 후 다시 시도함 (5회를 넘기면 오류 상태로 알림)
     */
    fun loadBitmapFromPDFWithSize(pageIndex: Int, fitSize: Pair<Int, Int>, isScaled: Boolean, isClear: Boolean) {

        viewModelScope.launch {

            // viewMode 300 takes bitmaps from panelImages. Any other mode renders from pdfFilePath
            // with pdfiumCore, which must be set before the call, or the lateinit read throws
            // inside the try and counts as a failure.
            val pageBitmap: Bitmap? = if (viewMode != 300) {
                if (::pdfFilePath.isInitialized) {
                    val core = pdfiumCore
                    try {
                        val pdfDocument = core.newDocument(ParcelFileDescriptor.open(File(pdfFilePath), ParcelFileDescriptor.MODE_READ_ONLY))
                        core.openPage(pdfDocument, pageIndex)

                        // The shorter side of fitSize bounds the page. For fitSize (1080, 1920),
                        // maxScale is 1080.
                        val maxScale = min(fitSize.first, fitSize.second)

                        val rect = pdfRenderHelper.calculateFitSize(
                            core.getPageWidth(pdfDocument, pageIndex),
                            core.getPageHeight(pdfDocument, pageIndex),
                            maxScale
                        )
                        if (rect != null) {
                            // Rendering uses maxScale as the width, while the bitmap uses
                            // rect.width. If the two differ, the page is cropped or leaves a blank
                            // strip.
                            val desiredWidth = maxScale
                            val desiredHeight = rect.height

                            val pageBitmap = Bitmap.createBitmap(rect.width, rect.height, Bitmap.Config.ARGB_8888)
                            core.renderPageBitmap(
                                pdfDocument, pageBitmap, pageIndex, 0, 0, desiredWidth, desiredHeight
                            )
                            // The document is closed only on this path. If rect is null or an
                            // exception is thrown, it stays open.
                            core.closeDocument(pdfDocument)
                            pageBitmap
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
            } else {
                if (panelImages.size != 0 && panelImages.size > pageIndex) {
                    val sourceBitmap: Bitmap? = panelImages[pageIndex]
                    try {
                        if (sourceBitmap != null) {

                            val itemPadding = DpUtils.dpToPx(30).toFloat()
                            val itemMargin = DpUtils.dpToPx(52).toFloat()

                            // Scaled mode fits half the shorter side less one padding; otherwise
                            // the full shorter side less two paddings. For shorter side 1080 and
                            // padding 90 px (30 dp at 3x), that gives 450 or 900 px.
                            val maxWidth = if (isScaled) {
                                min(fitSize.first, fitSize.second).div(2) - itemPadding
                            } else {
                                min(fitSize.first, fitSize.second) - itemPadding.times(2)
                            }

                            // Height keeps the source aspect ratio. A 1000x1400 source at width
                            // 900 gives height 1260.
                            val itemHeight = ((sourceBitmap.height.toFloat() / sourceBitmap.width) * maxWidth).toInt()
                            val itemWidth = maxWidth.toInt()

                            // The output adds padding on the left and right and a margin on the
                            // top and bottom. The scaled page is drawn at (padding, margin), so
                            // every edge keeps a transparent border.
                            val width1 = itemWidth + itemPadding * 2
                            val height1 = itemHeight + itemMargin * 2
                            val resultBitmap = Bitmap.createBitmap(width1.toInt(), height1.toInt(), Bitmap.Config.ARGB_8888)

                            val canvas = Canvas(resultBitmap)
                            canvas.drawColor(Color.TRANSPARENT)

                            val scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, itemWidth, itemHeight, true)
                            canvas.drawBitmap(scaledBitmap, itemPadding, itemMargin, null)

                            resultBitmap
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    // When no panel bitmap exists for pageIndex, the error state is set here at
                    // once. The retry path below still runs, so callers may get the error more
                    // than once.
                    _errorState.value = ExamViewMode.TextMode
                    null
                }
            }


            // A bitmap counts as loaded only if it is non-null with positive width and height;
            // anything else counts as a failure and goes into the retry path below.
            if (pageBitmap != null && pageBitmap.width > 0 && pageBitmap.height > 0) {
                // 페이지 불러오기 성공
                retryCount = 0
                _pageRenderState.postValue(Pair(pageIndex, pageBitmap))
            } else {
                // 페이지 불러오기 실패
                retryCount++
                // 되도록 재시작하되, 너무 자주 실패할 경우 포기
                delay(300L)
                // Retries wait 300 ms each and rerun the whole load with the same arguments. The
                // error is raised on the sixth failure, about 1.8 s of delays in all. retryCount
                // is not reset here, so later loads stay one failure from the error until a
                // success resets it.
                if (retryCount > 5) {
                    _errorState.value = ExamViewMode.TextMode
                } else {
                    loadBitmapFromPDFWithSize(pageIndex, fitSize, isScaled, isClear)
                }
            }
        }
    }

    fun setLoadingState(isLoading: Boolean) {
        _loadingState.value = isLoading
    }

    /**
     * Stops at the last page. The targetPage > 0 check means nothing happens when the count is 1
     * or less, since the target would be 0 or negative.
     */
    fun goToNextPage() {
        if (viewMode == 300) {
            val newPage = primaryPage + 1
            val targetPage = if (newPage >= primaryPageCount - 1) primaryPageCount - 1 else newPage
            if (targetPage > 0) {
                setPageIndex(targetPage)
                _pageIndexState.value = targetPage
            }
        } else {
            val newPage = secondaryPage + 1
            val targetPage = if (newPage >= secondaryPageCount - 1) secondaryPageCount - 1 else newPage
            if (targetPage > 0) {
                setPageIndex(targetPage)
                _pageIndexState.value = targetPage
            }
        }
    }

    /**
     * Never goes below page 0, so pressing it on the first page re-sends page 0.
     */
    fun goToPreviousPage() {
        val targetPage: Int

        if (viewMode == 300) {
            val newPage = primaryPage - 1
            targetPage = if (newPage > 0) newPage else 0
            setPageIndex(targetPage)
            _pageIndexState.value = targetPage
        } else {
            val newPage = secondaryPage - 1
            targetPage = if (newPage > 0) newPage else 0
            setPageIndex(targetPage)
            _pageIndexState.value = targetPage
        }
    }

    /**
     * primaryScale or secondaryScale receives the page index, and the change event pairs the
     * stored primaryPage or secondaryPage with the new index. Neither stored page is updated here.
     */
    fun setPageIndex(pageIndex: Int) {
        if (viewMode == 300) {
            primaryScale = pageIndex
            _pageChangeState.value = SelectionChange.SelectedChange(primaryPage, pageIndex)
        } else {
            secondaryScale = pageIndex
            _pageChangeState.value = SelectionChange.SelectedChange(secondaryPage, pageIndex)
        }
    }

    // ---- Below: members that the viewer's handlers and app.coroutines ask for, under their
    // names; where one names a member above, it hands on to it (a join, not a second state). ----

    /** The paper API repository under the name the request coroutines use. */
    val settingsStore: SearchRepository get() = searchRepository

    /** Push, consent and ticket calls (CheckNotificationPermissionCoroutine, requestTicketData). */
    val pushRepository: SettingRepository get() = settingRepository

    /** Page counting for loadPageType. */
    val pdfEngine: PdfRenderHelper get() = pdfRenderHelper

    /** Image download and decode; both live on ImageDownloader's companion. */
    val drawPrefs: ImageDownloader.Companion get() = ImageDownloader

    /** The viewer mode (300 question, 301 page) under the name ViewerStateHandler uses. */
    var currentMode: Int
        get() = viewMode
        set(value) { viewMode = value }

    /** tx_code and viewer title of the last pdfPath answer (viewerDataRequest). */
    var draftTitle = ""
    var draftNote = ""

    /** Local paths of the downloaded question images, in question order. */
    var pageNames = ArrayList<String>()

    /** Question images: the bitmaps loadBitmapFromPDFWithSize draws in mode 300. */
    val questionBitmaps: ArrayList<Bitmap> get() = panelImages
    val thumbnailBitmaps: ArrayList<Bitmap> get() = hintImages

    /** Count and items of the question images: the primary list, which mode 300 pages through. */
    var imagePageCount: Int
        get() = primaryPageCount
        set(value) { primaryPageCount = value }
    val imagePages: ArrayList<NewPdfItem> get() = primaryPages

    val answerState = SingleEventLiveData<Unit>()
    val questionState = SingleEventLiveData<Unit>()

    /** Ticket state from requestTicketData: true when the user has a ticket. */
    val noticeState = SingleEventLiveData<Boolean>()
    val pushStatusLiveData: SingleEventLiveData<PushStatusResponse.PushState> get() = _pushStatusState
    val pushSettingState: SingleEventLiveData<Boolean> get() = _pushSettingState

    /** Asks the server for the paper (pdfPath); the answer arrives in [zoomState]. */
    fun requestViewerData(exPaprNo: String, fileType: String, shortUrl: String, primaryKey: String) {
        viewModelScope.launchApiCall(LoadingType.Fullscreen, "requestViewerData") {
            viewerDataRequest(exPaprNo, fileType, shortUrl, primaryKey, this@ViewerViewModel)
        }
    }

    /** Downloads the paper's PDF into [pdfFileDirectory]; the file arrives in [pdfFileState]. */
    fun loadPageType(pageType: Boolean, url: String) {
        viewModelScope.launch { downloadPdf(pageType, url) }
    }

    /**
     * Downloads every question image into filesDir/images off the main thread; the paths arrive
     * in [paperListState].
     */
    fun fetchQuestionImages(context: Context) {
        val urls = paperSections.map { it.qstImgPath }
        val appContext = context.applicationContext
        viewModelScope.launch(Dispatchers.IO) { saveQuestionImagesTask(this@ViewerViewModel, urls, appContext) }
    }

    /** Reads the push state for the in-viewer consent prompt into [pushStatusLiveData]. */
    fun checkAndRequestNotificationPermission() {
        viewModelScope.launchApiCall(LoadingType.Background, "checkNotificationPermission") {
            CheckNotificationPermissionCoroutine(this@ViewerViewModel)()
        }
    }

    // ---- Below: the members ViewerActivity and its handlers ask for. Question mode (300) is the
    // primary list (question images), page mode (301) the secondary one (PDF pages); each name
    // hands on to the state above. ----

    /** The viewer mode under the names the activity and the navigation handlers use. */
    var viewerMode: Int
        get() = viewMode
        set(value) { viewMode = value }
    val pageMode: Int get() = viewMode
    fun printType(): Int = viewMode

    /** The shown question and page (ViewerPageHandler stores them from [pageChangeState]). */
    var questionNumber: Int
        get() = primaryPage
        set(value) { primaryPage = value }
    var pageNumber: Int
        get() = secondaryPage
        set(value) { secondaryPage = value }
    val questionPage: Int get() = primaryPage
    val examPage: Int get() = secondaryPage
    val questionIndex: Int get() = primaryPage
    val pageIndex: Int get() = secondaryPage
    val questionPosition: Int get() = primaryPage
    val pagePosition: Int get() = secondaryPage
    fun preparePage(): Int = primaryPage
    fun currentPage(): Int = if (viewMode == 300) primaryPage else secondaryPage
    fun getCurrentPage(): Int = currentPage()
    /** The shown question or page's item (changed-drawing mark). */
    fun currentPageInfo(): NewPdfItem = (if (viewMode == 300) primaryPages else secondaryPages)
        .getOrElse(currentPage()) { NewPdfItem(currentPage(), false, false) }

    /** Question index for tracking, kept inside the question list. */
    fun currentQuestionIndex(): Int = primaryPage.coerceIn(0, (paperSections.size - 1).coerceAtLeast(0))

    /** The thumbnail strip's type (300 questions, 301 pages); apart from [viewMode]. */
    var viewType = 300

    val questionImagePaths: ArrayList<String> get() = pageNames
    val pageBitmaps: ArrayList<Bitmap> get() = pageImages
    val questions: ArrayList<NewPdfItem> get() = primaryPages
    val pages: ArrayList<NewPdfItem> get() = secondaryPages
    val pageList: ArrayList<NewPdfItem> get() = secondaryPages
    val pdfPages: ArrayList<NewPdfItem> get() = secondaryPages
    val questionCount: Int get() = primaryPageCount
    /** Pages of the current mode; 0 until the paper is loaded. */
    val pageCount: Int get() = if (viewMode == 300) primaryPageCount else secondaryPageCount

    /** Set once loadPageType has saved the PDF. */
    val hasPdfFile: Boolean get() = ::pdfFilePath.isInitialized
    fun openPdf(): String = pdfFilePath
    fun pdfPath(): String = if (hasPdfFile) pdfFilePath else ""
    fun printFilePath(): String = pdfPath()
    fun renderPages(pdfPath: String) = renderPdfPages(pdfPath)

    /** Decodes the downloaded question images (thumbnails and pages) off the caller's stack. */
    fun loadQuestionBitmaps(paths: List<String>) {
        pageNames = ArrayList(paths)
        viewModelScope.launch { loadBitmapsFromImages() }
    }

    /** Forgets the previous paper's pages and file before a new one loads. */
    fun resetPdf() {
        primaryPages.clear(); secondaryPages.clear(); pageImages.clear(); panelImages.clear(); hintImages.clear()
        primaryPageCount = 0; secondaryPageCount = 0; primaryPage = 0; secondaryPage = 0
        primaryScale = 0; secondaryScale = 0
    }

    fun isStylusSupported(): Boolean = isStylusConnected()

    /** The paper of the last pdfPath answer. */
    fun currentPaper(): ResPdfPath = paperData

    /** Viewer title and tx code (viewerDataRequest stores them as draftNote and draftTitle). */
    val pdfTitle: String get() = draftNote
    val txCode: String get() = draftTitle
    var examRound = ""

    /** Scroll position AnswerActivity hands back; sent again the next time it opens. */
    @JvmField
    var answerScrollPosition = 0
    val paperIndex: Int get() = answerScrollPosition

    /** True once a stroke has been drawn on the pages: back then checks the ticket. */
    var hasDrawn = false

    /** Jumps to a question or page chosen in the thumbnail strip. */
    fun selectPage(position: Int) = jumpToPage(position)

    /** Hand mode (1) or, off, the stylus pencil mode (2) where a stylus is there, else no drawing. */
    fun setHandMode(mode: Int) = setPenWidth(if (mode == 1) 1 else if (isStylusSupported()) 2 else 0)
    fun setBookmarkMode(mode: Int) = setPenWidth(mode)

    /** Colour chosen in the toolbar list or picker. */
    fun applyColor(color: Int, isSavedColor: Boolean) = updatePaintColor(color, isSavedColor)
    fun setColor(color: Int, isSavedColor: Boolean) = updatePaintColor(color, isSavedColor)
    fun updateCircleColorButton(button: AppCompatImageButton, color: Int) = setColorCircle(button, color)
    fun mode(): Int = drawMode
    fun writingCount(): Int = drawMode
    val drawSetting: MutableLiveData<DrawPaint> get() = paintState

    /** Drawing saved (tracking type 0), under the activity's name. */
    val navigationState: SingleEventLiveData<Unit> get() = drawingState
    /** Question images decoded: the question pager is set up. */
    val pageListState: SingleEventLiveData<List<Bitmap?>> get() = bitmapListState
    /** Ticket answer asked for by a page editor leaving unsaved drawings (like [noticeState]). */
    val reviewState = SingleEventLiveData<Boolean>()
    /** A stroke under way (from the page's draw view): the touch blockers cover the viewer while true. */
    val strokeState = SingleEventLiveData<Boolean>()
    /** Undo and redo availability, from the page editor. */
    val dialogState = MutableLiveData<Boolean>()
    val darkModeState = MutableLiveData<Boolean>()
    val thumbnailListState = SingleEventLiveData<ArrayList<Bitmap?>>()

    // ---- Members the page's draw fragment (PdfEditorFragment, ImageDrawView) asks for. ----

    /**
     * Per-page entries (undo flag) of the question images (mode 300) and the PDF pages; mode 300
     * pages through the primary list (goToNextPage, jumpToPage).
     */
    val questionImageList: ArrayList<NewPdfItem> get() = primaryPages
    val pagePdfList: ArrayList<NewPdfItem> get() = secondaryPages


    /** Rendered pages (page index, bitmap). */
    val pageBitmapState: SingleEventLiveData<Pair<Int, Bitmap>> get() = pageRenderState

    /** Drawing switched on or off. */
    val drawModeState: MutableLiveData<Boolean> get() = drawMode2


    /** Undo (false) and redo (true) taps, for the page editor. */
    @JvmField
    val _toolState = SingleEventLiveData<Boolean>()
    val toolState: SingleEventLiveData<Boolean> get() = _toolState
    /** Erase-all taps, for the page editor. */
    val drawEventState = SingleEventLiveData<Unit>()

    /** Push settings chosen in the in-viewer consent dialog (type 2 marketing flag returned). */
    fun updatePushSetting(options: ArrayList<NotificationSetData>, marketing: Boolean) = setPushSetting(options, marketing)

    /** Sends one viewer tracking event; type 4 (leaving) reports done or failed to close the viewer. */
    fun sendTrackingLog(event: exam.model.TrackingEvent, type: Int) {
        viewModelScope.launchApiCall(LoadingType.Background, "sendTrackingLog", errorHandler = app.coroutines.ViewerErrorHandler(this, type)) {
            app.coroutines.trackingLogSender(this@ViewerViewModel, event, type)
        }
    }

    /** Renders [page] to fit the draw view; two pages side by side halve it in landscape. */
    fun loadPage(context: Context, page: Int, width: Int, height: Int, isPortrait: Boolean) =
        loadBitmapFromPDFWithSize(page, width to height, isDualPage && !isPortrait, false)

    /** The print sheet's choice: [printClick] asks the viewer to print with or without handwriting. */
    fun applyPrintSelection(withDraw: Boolean) {
        _printClick.value = withDraw
    }
}
