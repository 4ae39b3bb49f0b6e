package brian.home;

import app.service.AppNotificationListenerEntryPoint;
import app.service.HomeInterceptionKeepAliveEntryPoint;
import app.service.RssPlaybackEntryPoint;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Service-level component that DependencyDao (the service-component builder) builds under the
 * singleton component; it implements the services' entry points, and a service reads its bindings
 * from singletonComponent.
 */
public final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent, RssPlaybackEntryPoint, HomeInterceptionKeepAliveEntryPoint, AppNotificationListenerEntryPoint {
    public ApplicationComponentImpl2 singletonComponent;
}
