package app.ui.callbacks

import android.view.View
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

/** headerInfo(제목, 타입) 변화를 수신해 타이틀/뒤로가기 UI 가 반응하도록 연결한다. */
class WebViewHeaderInfoObserver(private val activity: WebViewActivity) : (Pair<String, Int>) -> Unit {
    /**
     * Type picks one fixed set of header controls. The title text is always set, even when type 2
     * hides it.
     */
    override fun invoke(pair: Pair<String, Int>) {
        val (title, type) = pair
        "newbie vm.headerInfo title=$title :: type=$type"
        val binding = WebViewActivity.getBinding(activity)
        binding.title.text = title
        // 0 shows back and title. 1 shows title and menu. 2 shows only close and refresh. 3 shows
        // only the title. Any other value changes no visibility, so the previous layout stays.
        when (type) {
            0 -> {
                binding.goBack.visibility = View.VISIBLE
                binding.title.visibility = View.VISIBLE
                binding.menuButton.visibility = View.GONE
                binding.closeButton.visibility = View.GONE
                binding.refreshButton.visibility = View.GONE
            }
            1 -> {
                binding.goBack.visibility = View.GONE
                binding.title.visibility = View.VISIBLE
                binding.menuButton.visibility = View.VISIBLE
                binding.closeButton.visibility = View.GONE
                binding.refreshButton.visibility = View.GONE
            }
            2 -> {
                binding.goBack.visibility = View.GONE
                binding.title.visibility = View.GONE
                binding.menuButton.visibility = View.GONE
                binding.closeButton.visibility = View.VISIBLE
                binding.refreshButton.visibility = View.VISIBLE
            }

            3 -> {
                binding.goBack.visibility = View.GONE
                binding.title.visibility = View.VISIBLE
                binding.menuButton.visibility = View.GONE
                binding.closeButton.visibility = View.GONE
                binding.refreshButton.visibility = View.GONE
            }
        }
    }
}
