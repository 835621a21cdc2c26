/*
 * Turns a view click into a no-argument call on the owning binding; the clicked view, possibly
 * null, is dropped, so the listener cannot tell which view fired.
 */
package callback

import android.view.View

/**
 * Click listener of the list-row bindings (ItemCountClickBinding, SettingBinding), in the shape of
 * data binding's generated `callback.OnClickListener`: it holds the binding and hands each click
 * on to the binding's own [ClickListener.onClick].
 */
class ClickHandler(private val listener: ClickListener) : View.OnClickListener {
    override fun onClick(view: View?) = listener.onClick()

    /** Implemented by the binding that owns the handler. */
    fun interface ClickListener {
        fun onClick()
    }
}
