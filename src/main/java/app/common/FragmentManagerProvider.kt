/*
 * Exposes the FragmentManager that the dialog helpers show, find and dismiss dialogs through.
 */
package app.common

import androidx.fragment.app.FragmentManager

interface FragmentManagerProvider {
    val fragmentManager: FragmentManager
}
