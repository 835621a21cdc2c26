package app.ui.callbacks

import com.ralrovel.eduzoneviewer.ui.activities.NewMainActivity

/** ViewModel 내 제목 변화를 관찰해 뷰 텍스트를 변경한다. */
class MainTitleObserver(private val activity: NewMainActivity) : (String) -> Unit {
    override fun invoke(title: String) {
        "newbie Title set to: $title"
        // The title is shown as given. An empty string clears the toolbar title.
        activity.binding.icBackBtn.text = title
    }
}
