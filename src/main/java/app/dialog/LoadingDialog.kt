/*
 * Shows a full-screen, transparent, non-cancelable loading overlay. onCreateView locks
 * cancelation, installs LoadingKeyListener, and adjusts the window flags from USE_DIM before
 * inflating the layout. onStart then stretches the window over the whole screen.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams
import androidx.fragment.app.DialogFragment
import com.ralrovel.eduzoneviewer.R

class LoadingDialog : DialogFragment() {

    companion object {
        const val defaultFlag = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // With this false, back presses and outside taps do not dismiss the dialog through the
        // fragment.
        isCancelable = false

        dialog?.setOnKeyListener(LoadingKeyListener(this))

        // Only an explicit false takes this branch. Null arguments give null and go to else, but a
        // bundle without USE_DIM yields false and clears the dim.
        if (arguments?.getBoolean("USE_DIM") == false) {
            // The two flags are combined with a bitwise or, so a single call removes both the dim
            // behind the window and outside-touch watching.
            dialog?.window?.clearFlags(
                LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    .or(LayoutParams.FLAG_DIM_BEHIND)
            )
        } else {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        return inflater.inflate(R.layout.dialog_loading, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Matching the parent in both directions lets the transparent overlay cover the screen.
        dialog?.window?.setLayout(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
