/*
 * Parses the markup with HtmlCompat's legacy mode and sets the result as the view's text.
 */
package app.common

import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Shows html markup (bold, colour, line breaks) from the string resources as styled text. */
fun TextView.setHtml(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun TextView.setHtmlText(html: String) = setHtml(html)
