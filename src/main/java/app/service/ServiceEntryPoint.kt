package app.service

import com.ralrovel.eduzoneviewer.service.FCMService
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.internal.GeneratedEntryPoint

/** Entry point through which the service component (app.di.ServiceComponentImpl) fills FCMService. */
@InstallIn(ServiceComponent::class)
@GeneratedEntryPoint
interface ServiceEntryPoint {
    fun injectService(service: FCMService)
}
