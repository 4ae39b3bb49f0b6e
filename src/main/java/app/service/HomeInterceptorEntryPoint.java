/*
 * Marker entry point that Hilt installs into the service component for HomeInterceptorService; it
 * declares no methods.
 */
package app.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import jr.brian.home.service.HomeInterceptorService;

@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = HomeInterceptorService.class)
@GeneratedEntryPoint
public interface HomeInterceptorEntryPoint {
}
