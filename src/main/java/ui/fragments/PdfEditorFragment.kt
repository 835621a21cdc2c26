/*
 * Shows one page image in a drawing view and saves the strokes drawn over it. On resume, if there
 * is no usable cached bitmap, it asks the shared viewer view model to render the page at the draw
 * view's size. In onViewCreated, the draw view's callbacks are wired to listener objects, and each
 * LiveData emission goes to a handler object built for it. On pause, the current strokes and
 * canvas size are saved through the fragment-scoped draw view model, but only while drawing is
 * active. On view destruction, the draw view's bitmap is cleared and the cached bitmap is
 * recycled.
 */
package ui.fragments

import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.DrawViewBaseBinding
import app.browser.BaseBindingFragment
import app.common.CommonNetworkErrorHandler
import app.common.NetworkErrorHost
import app.device.DeviceUtils
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.ImageDrawView
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewDrawFragmentViewModel
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 문항 이미지 위에 드로잉하는 Fragment
 */
@AndroidEntryPoint
class PdfEditorFragment : BaseBindingFragment<DrawViewBaseBinding>(R.layout.fragment_question_draw) {
    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Valid only between view creation and onDestroyView, because the non-null assertion throws
     * outside that window.
     */
    val binding get() = _binding!!
    val viewerViewModel: ViewerViewModel by activityViewModels()
    /**
     * This view model is scoped to this fragment, but it is built with the activity's default
     * factory.
     */
    val drawViewModel: ViewDrawFragmentViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * When this is null or already recycled, onResume requests the page bitmap again.
     */
    var cachedBitmap: Bitmap? = null

    // Arguments
    private val exPaprNo: Long by lazy {
        (arguments ?: throw RuntimeException("No arguments passed")).get("EXTRA_QUESTION_EX_PAPR_NO") as Long
    }

    private val questionType: String by lazy {
        (arguments ?: throw RuntimeException("No arguments passed")).get("EXTRA_QUESTION_TYPE") as String
    }

    /**
     * The argument values are read on first access, and reading throws if the arguments bundle is
     * missing. The cast throws if a key is absent or holds another type.
     */
    private val position: Int by lazy {
        (arguments ?: throw RuntimeException("No arguments passed")).get("EXTRA_QUESTION_POSITION") as Int
    }

    private val examRound: String by lazy {
        (arguments ?: throw RuntimeException("No arguments passed")).get("EXTRA_QUESTION_EXAM_ROUND") as String
    }

    override fun onDestroyView() {
        // The draw view stops holding the bitmap before the bitmap is recycled, so the view is
        // never left pointing at a recycled bitmap.
        binding.drawView.loadBitmap(null, 0, 0, false)
        cachedBitmap?.recycle()
        cachedBitmap = null
        super.onDestroyView()
    }

    override fun onPause() {
        // When drawing is not active, nothing is saved and the pause continues normally.
        if (!drawViewModel.isDrawing) {
            super.onPause()
            return
        }

        // 그려진 패스 저장
        val directory = if (DeviceUtils.isTablet(requireContext())) "T" else "M"
        val drawPath = binding.drawView.getDrawPath()
        val imageSize = binding.drawView.getCanvasSize()
        // The lazy arguments are resolved once into locals before they are passed to saveDrawInfo.
        val exPaprNo = exPaprNo
        val page = page
        val examRound = examRound
        val questionType = questionType
        // The paths are copied into a new list, so later changes inside the draw view do not
        // change the stored paths. A null path list stays null.
        drawViewModel.drawPaths = drawPath?.let { ArrayList(it) }
        drawViewModel.saveDrawInfo(exPaprNo, questionType, page, imageSize, directory, drawPath, examRound)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // 저장된 드로잉 정보 반영
        val drawView = binding.drawView
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        if (cachedBitmap == null || cachedBitmap?.isRecycled == true) {
            // The view's width and height are read when the task runs, 50 ms after resume.
            // Orientation is read earlier, at the moment of resume.
            binding.drawView.postDelayed({
                viewerViewModel.loadPage(requireContext(), page, drawView.width, drawView.height, isPortrait)
            }, 50)
        }
        binding.drawView.updateUndoRedoState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 네트워크 에러 핸들러 설정
        commonNetworkErrorHandler = CommonNetworkErrorHandler(NetworkErrorHost.FragmentHost(this, this))
        binding.drawView.setOnPageChangeCallback(object : ImageDrawView.PageChangeCallback {
            override fun previousPage() = viewerViewModel.goToPreviousPage()
            override fun nextPage() = viewerViewModel.goToNextPage()
        })
        // Each callback gets its own listener instance, and each instance holds a reference to
        // this fragment.
        binding.drawView.setOnDoCallback(DoCallback(this))
        binding.drawView.setOnChangedCallback(DrawingListener(this))
        binding.drawView.setOnAlertCallback(DrawingListener(this))
        binding.drawView.setOnTypeChangeCallback(DrawingListener(this))
        binding.drawView.setOnModeChangeCallback(DrawingListener(this))
        binding.drawView.setOnDrawingCallback(DrawingListener(this))
        binding.drawView.setOnNewDrawingCallback(DrawingListener(this))

        // ViewModel 상태 관찰
        viewerViewModel.loadingState.observe(viewLifecycleOwner) {
            // A new handler is built for every emission and then called with the new state.
            LoadingStateHandler(this)(it)
        }
        viewerViewModel.pageBitmapState.observe(viewLifecycleOwner) {
            PageBitmapStateHandler(this)(it)
        }
        viewerViewModel.paintState.observe(viewLifecycleOwner) {
            PaintStateHandler(this)(it)
        }
        viewerViewModel.toolState.observe(viewLifecycleOwner) {
            ToolStateHandler(this)(it)
        }
        viewerViewModel.drawEventState.observe(viewLifecycleOwner) {
            DrawEventStateHandler(this)(it)
        }
        drawViewModel.drawPathsLiveData.observe(viewLifecycleOwner) {
            DrawPathsStateHandler(this)(it)
        }
        viewerViewModel.drawModeState.observe(viewLifecycleOwner) {
            DrawModeStateHandler(this)(it)
        }

        // UI 이벤트 핸들러 설정
        commonNetworkErrorHandler.observeErrors(drawViewModel)
        // These calls depend on commonNetworkErrorHandler being assigned earlier in this method.
        commonNetworkErrorHandler.observeLoading(drawViewModel)

        // 이미지 뷰 초기 설정
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The image is fitted once, after the first layout, and the listener then removes
                // itself so later layouts do not refit it.
                binding.drawView.fitImage()
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * 현재 페이지 반환 (개별 페이지)
     */
    val page: Int get() = position

    /** Loads this page's strokes for a canvas [canvasSize] wide (server first, then Room). */
    fun loadDrawInfo(canvasSize: Int) = drawViewModel.loadDrawInfo(exPaprNo, questionType, page, canvasSize, examRound)
}
