/*
 * Hilt service component that keeps only a reference to the app component.
 */
package app.core;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent, w6.a_2, w6.c_2 {
    public AppComponent component;
}
