/*
 * Base bottom sheet that applies the app's bottom sheet theme and sends a view-tracking log named
 * after the concrete subclass. It then inflates a data-binding layout and clears the window
 * background when shown. binding is set in onCreateView and reset in onDestroyView, so it is null
 * outside the view's lifetime. The lifecycle overrides are final, so subclasses cannot change this
 * order.
 */
package app.browser

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.exam.BindingHost
import app.route.RouteTable
import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.viewmodels.BaseActivityViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment<T : ViewDataBinding> : BottomSheetDialogFragment(),
    BindingHost {

    var binding : T? = null

    /**
     * onCreateView reads this fixed value, so every subclass inflates this same layout.
     */
    val layoutRes: Int = R.layout.fragment_color_picker_bottom_sheet

    private val viewModel: BaseActivityViewModel by activityViewModels()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 다이얼로그 스타일(STYLE_NORMAL)과 바텀시트 테마를 설정.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // The lowercase simple class name is the key passed to RouteTable. A subclass named
        // ColorPickerSheet gives "colorpickersheet".
        val className = javaClass.simpleName.lowercase()
        // Nothing is sent when RouteTable has no instance or buildRequest returns null.
        RouteTable.instance?.buildRequest("View", className)?.apply {
            // 로그인 여부와 사용자 ID 유무가 맞는 경우에만 트래킹 로그 전송
            if (category.isNotEmpty() && ((isLoginCd == "1" && userId.isNullOrEmpty().not()) || (isLoginCd == "0" && userId.isNullOrEmpty()))) {
                viewModel.sendTrackingLog(this)
            }
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<T>(inflater, layoutRes, container, false).also { binding = it }!!.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun onStart() {
        super.onStart()
        // 다이얼로그 창의 배경을 투명하게 처리.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
