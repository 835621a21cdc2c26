/*
 * Injects the service by giving it a LoginRepository built from the app-wide cached NetworkApi and
 * a fresh TrackerRetriver.
 */
package app.di;

import app.data.LoginRepository;

import com.ralrovel.eduzoneviewer.service.FCMService;

public final class ServiceComponentImpl extends ServiceComponent2 {
    public final ApplicationComponentImpl applicationComponent;

    public ServiceComponentImpl(ApplicationComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public final void injectService(FCMService service) {
        // Each injection creates new LoginRepository and TrackerRetriver objects; only the
        // NetworkApi is shared.
        service.loginRepository = new LoginRepository(applicationComponent.networkApiProvider.get(), applicationComponent.createRetriever());
    }
}
