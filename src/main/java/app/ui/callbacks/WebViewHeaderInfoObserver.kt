/*
 * Applies a (title, type) header state to WebViewActivity's toolbar: the title text is always set,
 * and then type picks which of the five header views show.
 */
package app.ui.callbacks

import android.view.View
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

/** headerInfo(제목, 타입) 변화를 수신해 타이틀/뒤로가기 UI 가 반응하도록 연결한다. */
class WebViewHeaderInfoObserver(private val activity: WebViewActivity) : (Pair<String?, Int>) -> Unit {
    override fun invoke(pair: Pair<String?, Int>) {
        val (title, type) = pair
        "newbie vm.headerInfo title=$title :: type=$type"
        val binding = activity.binding
        // The text is set before the type check, so even an unknown type updates it; a null title
        // is assigned as is.
        binding.titleName.text = title
        // Each known type writes all five visibilities, so no earlier state leaks through; a type
        // outside 0 to 3 leaves the previous visibilities in place.
        when (type) {
            0 -> {
                binding.goBack.visibility = View.VISIBLE
                binding.titleName.visibility = View.VISIBLE
                binding.notiListBtn.visibility = View.GONE
                binding.close.visibility = View.GONE
                binding.notiSetBtn.visibility = View.GONE
            }
            1 -> {
                binding.goBack.visibility = View.GONE
                binding.titleName.visibility = View.VISIBLE
                binding.notiListBtn.visibility = View.VISIBLE
                binding.close.visibility = View.GONE
                binding.notiSetBtn.visibility = View.GONE
            }
            // Type 2 is the only case that hides the title and shows close and notiSetBtn
            // together.
            2 -> {
                binding.goBack.visibility = View.GONE
                binding.titleName.visibility = View.GONE
                binding.notiListBtn.visibility = View.GONE
                binding.close.visibility = View.VISIBLE
                binding.notiSetBtn.visibility = View.VISIBLE
            }

            3 -> {
                binding.goBack.visibility = View.GONE
                binding.titleName.visibility = View.VISIBLE
                binding.notiListBtn.visibility = View.GONE
                binding.close.visibility = View.GONE
                binding.notiSetBtn.visibility = View.GONE
            }
        }
    }
}
