package transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Page transformer of My page's ticket pager: the pager shows its neighbours inside the padding
 * (clipping off, see MyActivityPagerHandler), so pages away from the centre are drawn a little
 * smaller and fainter to mark the current ticket.
 */
class TicketPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // position is 0 for the centred page and ±1 for its direct neighbours.
        val offset = abs(position).coerceAtMost(1f)
        page.scaleY = 1f - 0.1f * offset
        page.alpha = 1f - 0.3f * offset
    }
}
