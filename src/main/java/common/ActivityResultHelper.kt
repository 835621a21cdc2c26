package common

import androidx.fragment.app.Fragment
import app.browser.WebViewFragment

/**
 * What a web page fragment hands over for screen results: the fragment that starts screens and
 * the web page fragment the results reach. It only holds them; the results themselves come back
 * through the hosting activity's launchers.
 */
class ActivityResultHelper(val callbacks: Callbacks) {

    /** The fragment that starts screens and the web page fragment that gets their results. */
    class Callbacks(val fragment: Fragment, val webViewFragment: WebViewFragment)
}
