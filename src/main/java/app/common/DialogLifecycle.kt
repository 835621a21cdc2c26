package app.common

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner

/** What a dialog's back-press handling is tied to. */
object DialogLifecycle {
    /** [dialog] is closed on back press while [lifecycleOwner] is at least started. */
    class Owner(val lifecycleOwner: LifecycleOwner, val dialog: DialogFragment)
}
