package app.click

import android.view.View
import app.view.clickThrottle

/** The dialogs' button action, throttled like every other tap. */
fun View.clicks(action: () -> Unit) = clickThrottle(action)
