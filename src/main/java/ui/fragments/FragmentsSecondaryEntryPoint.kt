package ui.fragments

import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.internal.GeneratedEntryPoint

/** Hilt entry point of the thin web page fragment; the fragment component copy in app/di implements it. */
@GeneratedEntryPoint
@InstallIn(FragmentComponent::class)
interface FragmentsSecondaryEntryPoint {
    fun injectPdfViewLF()
}
