/*
 * Declares an entry point installed in Hilt's fragment component, exposing one method,
 * injectLogin.
 */
package app.browser

import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.internal.GeneratedEntryPoint

/** Hilt entry point of the web page fragment; the fragment component copy in app/di implements it. */
@GeneratedEntryPoint
@InstallIn(FragmentComponent::class)
interface BrowserEntryPoint {
    fun injectLogin()
}
