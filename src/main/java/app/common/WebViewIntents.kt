package app.common

import android.content.Context
import android.content.Intent

/**
 * The web page intents as web-page callers write them (top-level, named `title`/`url`); they hand
 * on to [IntentFactory], which fills WebViewActivity's extras.
 */
fun createWebViewIntent(activity: Context, title: String, url: String, isBrowser: Boolean = false): Intent =
    IntentFactory.createWebViewIntent(activity, title, url, isBrowser)

/** A web page of a link-table type (URL_TYPE_*), which picks in-app or external browser. */
fun createWebViewIntentWithKind(context: Context, type: String?, title: String, url: String): Intent =
    IntentFactory.createWebViewIntentWithKind(context, type, title, url)
