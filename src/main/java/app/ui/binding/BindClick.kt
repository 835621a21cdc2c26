package app.ui.binding

import android.view.View
import app.view.clickThrottle

/** Runs the action when the view is tapped, ignoring a quick second tap. */
fun bindClick(view: View, action: () -> Unit) = view.clickThrottle(action)
