package app.device

import android.content.Context
import android.content.res.Configuration

/** Device facts that pick layouts, orientation and the tracking device mode. */
object DeviceUtils {
    /** A large or extra-large screen counts as a tablet. */
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
}
