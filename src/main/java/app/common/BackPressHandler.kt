/*
 * Turns a back press into dismissing the dialog fragment.
 */
package app.common

import androidx.activity.ComponentDialog
import androidx.activity.addCallback

/**
 * Closes a dialog fragment on back press. Registering is the whole effect, so callers need not
 * keep the instance; the callback goes away with the owner's lifecycle.
 */
class BackPressHandler(owner: DialogLifecycle.Owner) {
    /**
     * The dialog must already exist when this runs. A DialogFragment whose dialog is not yet
     * created, or is not a ComponentDialog, gets no callback.
     */
    init {
        // A bottom sheet would first collapse on back; the picker closes at once instead.
        (owner.dialog.dialog as? ComponentDialog)?.onBackPressedDispatcher
            ?.addCallback(owner.lifecycleOwner) { owner.dialog.dismiss() }
    }
}
