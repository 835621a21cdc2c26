/*
 * Shows a custom-layout toast, cancelling the previous one first so only the latest message is
 * visible.
 */
package app.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.ralrovel.eduzoneviewer.R

class ToastHelper {

    companion object Toaster {

        @SuppressLint("StaticFieldLeak")
        private var currentToast: Toast? = null

        @SuppressLint("ShowToast")
        fun show(
            context: Context,
            length: Int,
            message: String
        ) {

            // A finishing or destroyed activity gets no toast at all.
            if (context is Activity) {
                if (context.isFinishing || context.isDestroyed)
                    return
            }

            try {
                currentToast?.cancel()

                val layout = LayoutInflater.from(context)
                    .inflate(R.layout.custom_toast_layout, null)

                // A layout without R.id.text throws here; the catch below swallows it and nothing
                // is shown.
                val toastMessage = layout.findViewById<TextView>(R.id.text)!!
                toastMessage.text = message

                val applicationContext = context.applicationContext

                // Built on the application context and placed bottom-centre, 100 pixels above the
                // edge; length is passed straight to duration.
                val toast = Toast(applicationContext).apply {
                    setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 100)
                    duration = length
                    this.view = layout
                }
                currentToast = toast
                toast.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
