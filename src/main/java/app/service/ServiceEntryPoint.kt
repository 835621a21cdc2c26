/*
 * Hilt entry point installed in ServiceComponent that lets FCMService be injected.
 */
package app.service

import com.ralrovel.eduzoneviewer.service.FCMService
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.internal.GeneratedEntryPoint

/** Hilt entry point of the push service; ServiceComponentImpl injects its repository. */
@GeneratedEntryPoint
@InstallIn(ServiceComponent::class)
interface ServiceEntryPoint {
    /**
     * Hilt's service component implements this and fills FCMService's injected fields.
     */
    fun injectService(service: FCMService)
}
