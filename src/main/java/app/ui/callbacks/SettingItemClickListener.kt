/*
 * Maps a settings list item to a link type and opens the web view on that link, titled with the
 * item's own title string. Only the notification, terms and personal-information items are
 * handled. Any other title returns without starting anything.
 */
package app.ui.callbacks

import android.content.Intent

import com.ralrovel.eduzoneviewer.R
import com.ralrovel.eduzoneviewer.ui.activities.MyActivity
import com.ralrovel.eduzoneviewer.ui.activities.WebViewActivity

import app.common.UrlHelper
import exam.model.MyListItem
import adapters.MyListAdapter

class SettingItemClickListener(private val activity: MyActivity) :
    MyListAdapter.MyListItemClickListener {
    override fun onItemClicked(item: MyListItem) {

        // The title resource id picks the type string, which is used for the URL lookup and also
        // passed on as the web view type extra.
        val urlType = when (item.titleResId) {

            R.string.setting_notification -> "URL_TYPE_NOTICE"
            R.string.setting_terms_condition -> "URL_TYPE_AGREEMENT"
            R.string.setting_personal_information -> "URL_TYPE_PRIVATE"
            else -> return

        }

        val intent = Intent(activity, WebViewActivity::class.java).apply {
            putExtra("EXTRA_WEBVIEW_URL", UrlHelper.getLinkUrl(urlType))
            putExtra("EXTRA_WEBVIEW_TITLE", activity.getString(item.titleResId))
            // The link type lets the web page screen follow the link table's inApp flag.
            putExtra("EXTRA_WEB_VIEW_TYPE", urlType)
        }

        activity.startActivity(intent)
    }
}
