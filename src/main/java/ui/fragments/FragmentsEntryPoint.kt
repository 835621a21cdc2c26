package ui.fragments

import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.internal.GeneratedEntryPoint

/** Hilt entry point of the handwriting fragment; the fragment component copy in app/di implements it. */
@GeneratedEntryPoint
@InstallIn(FragmentComponent::class)
interface FragmentsEntryPoint {
    fun injectViewDrawFragment()
}
