/*
 * Declares the Hilt entry point through which the fragment component injects the new-exam bottom
 * sheet.
 */
package app.dialog

import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.internal.GeneratedEntryPoint

/** Hilt entry point of the bottom sheets; the fragment component copy in app/di implements it. */
@GeneratedEntryPoint
@InstallIn(FragmentComponent::class)
interface BottomSheetEntryPoint {
    fun injectNewExamBottomSheetFragment()
}
