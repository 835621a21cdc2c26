/*
 * Fills the My page ticket pager from a ticket response, or shows the empty-ticket view when the
 * count is zero. The adapter is stored on the activity as helper.
 */
package app.ui.callbacks

import adapters.TicketAdapter
import android.view.View
import app.common.ItemSpacingDecoration
import app.response.TicketDataResponse
import com.ralrovel.eduzoneviewer.ui.activities.MyActivity
import transformers.TicketPageTransformer

class MyActivityPagerHandler(private val activity: MyActivity) : (TicketDataResponse) -> Unit {
    override fun invoke(response: TicketDataResponse) {
        // A null ticketCount gives null here, and null != 0 is true, so a missing count still
        // takes the pager branch.
        if (response.ticketCount?.toInt() != 0) {
            activity.bindingOf().ticketViewPager.visibility = View.VISIBLE
            activity.bindingOf().ticketEmpty.visibility = View.GONE

            activity.helper = TicketAdapter(activity, response.ticketInfo)
            val viewPager = activity.bindingOf().ticketViewPager
            viewPager.setAdapter(activity.helper)

            viewPager.setClipToPadding(false)
            viewPager.setClipChildren(false)
            // With clipping off and three pages kept offscreen, neighbouring ticket pages can draw
            // beside the current one.
            viewPager.setOffscreenPageLimit(3)
            viewPager.setPageTransformer(TicketPageTransformer())

            val itemDecoration = ItemSpacingDecoration()
            viewPager.addItemDecoration(itemDecoration)
        } else {
            activity.bindingOf().ticketViewPager.visibility = View.GONE
            activity.bindingOf().ticketEmpty.visibility = View.VISIBLE
        }
    }
}
